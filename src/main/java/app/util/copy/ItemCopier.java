package app.util.copy;

import c.f.a.c.d.o_2;

import java.util.List;

/** 요소 복사 유틸리티 */
public class ItemCopier {

    /** 리스트를 복사된 배열로 변환 (null 또는 빈 리스트면 null) */
    public static o_2[] toCopiedArray(List<o_2> originals) {
        // A null list and an empty list both give null, not an empty array, so callers must check
        // for null.
        if (originals == null || originals.isEmpty()) {
            return null;
        }
        // Each slot gets an independent copy from copyItem, in list order.
        o_2[] result = new o_2[originals.size()];
        for (int i = 0; i < originals.size(); i++) {
            result[i] = copyItem(originals.get(i));
        }
        return result;
    }

    /** 단건 복사 */
    public static o_2 copyItem(final o_2 original) {
        return new o_2.a_2(original)
            .b()
            .a();
    }
}
