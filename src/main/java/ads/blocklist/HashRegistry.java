/*
 * Holds four public static sets of 32-character hex strings, filled once in the static initializer
 * when the class is first loaded, with two, thirty-three, three and one entries. The sets are raw
 * mutable HashSets, so any code can add or remove entries, and a change is seen everywhere in the
 * process. A lookup with contains matches only the exact string, so letter case and length must
 * match the entries.
 */
package ads.blocklist;

import java.util.HashSet;

public final class HashRegistry {
    public static final HashSet primaryHashes;
    public static final HashSet secondaryHashes;
    public static final HashSet tertiaryHashes;
    public static final HashSet quaternaryHashes;

    static {
        // Each set is assigned to its public field before any entries are added; the locals are
        // only short aliases for the same objects.
        HashSet hashSet = new HashSet();
        primaryHashes = hashSet;
        HashSet hashSet2 = new HashSet();
        secondaryHashes = hashSet2;
        HashSet hashSet3 = new HashSet();
        tertiaryHashes = hashSet3;
        HashSet hashSet4 = new HashSet();
        quaternaryHashes = hashSet4;

        // Two entries go into primaryHashes.
        hashSet.add("e72bcae9a541599f0af37225138993a7");
        hashSet.add("706f253a65cdc8c0873c34c8a4195fec");

        // The thirty-three entries from here up to the blank lines go into secondaryHashes.
        hashSet2.add("1433609fcb510d0613894d06f4b5039b");
        hashSet2.add("36d1baad3dcbc5fb5d5dde8f3f90278c");
        hashSet2.add("a29074781179d5d60e6495d79fbc6408");
        hashSet2.add("492ca4a35a086234f68d26340d3898fd");
        hashSet2.add("464e2a120522cf7dd53c97b9974b4978");
        hashSet2.add("06024a44c2ac9670a1caba083e516296");
        hashSet2.add("ebf69cea93af9daf437ee3d0e17e3d97");
        hashSet2.add("bc1d6df04fea1ece41fc99dd248af467");
        hashSet2.add("26c506486662ef2d850cfa9ad441383e");
        hashSet2.add("7da9c8be6b563ba4fe6141ea3a2362e3");
        hashSet2.add("53afeea4a8ecdd350ff36c26e430faea");
        hashSet2.add("0204594579a04ddfd63e1da937e14c6d");
        hashSet2.add("f8411c6a4d72ad5ee99120f32389a65f");
        hashSet2.add("5d65ccac9c6bb1f7767003d85d577dff");
        hashSet2.add("d5af1d3c0c82d0635469391452054242");
        hashSet2.add("352e12fa02359668d71f8705bbe200c4");
        hashSet2.add("0886625fd226efde945b9a91e7fa07ae");
        hashSet2.add("401a977c4ccf1a89c58f628ba570ce24");
        hashSet2.add("e6b9b422ce4e7cf7dd6f16a2c46a3d3f");
        hashSet2.add("f43d99cefc3be7f4c522ed334da4b60b");
        hashSet2.add("bbea4c905fed5d72cbeb80bb229824ac");
        hashSet2.add("84ce1fc3718eff1c689a6f62976fbc9c");
        hashSet2.add("128a87e8008e0f14d3ddd8a3fc8725ae");
        hashSet2.add("c9686274d87b380561a6c6941c6c2e52");
        hashSet2.add("c0d66915f42db9026b069bdefdcec8ca");
        hashSet2.add("77e38cbc20da3e69310f15ca0e39ed88");
        hashSet2.add("3d3da68895bcd257e9eb51b9680dd69a");
        hashSet2.add("465bfccdb02a0a565844c94aca26fe04");
        hashSet2.add("3ede30040a94c0f21ea7954050cb4d6b");
        hashSet2.add("99d1b478a9caf50c62484a049e12f65b");
        hashSet2.add("5a24c73b2f9230ed6bc486c0e9d5aa30");
        hashSet2.add("1d3833beb6f9629505776391211263d1");
        hashSet2.add("da5c6ad46bad66604f6ef3264b656f50");


        // Three entries go into tertiaryHashes, and a single one follows in quaternaryHashes.
        hashSet3.add("ff9e0744ba66c1bd519259ba2560b443");
        hashSet3.add("3c3cde0f7fa5bc4cbacde2b571e473a7");
        hashSet3.add("ed41bfdaa0da562577f880b8604918b9");

        hashSet4.add("ed1e8a39d990907af00f3c442c6f468a");
    }
}
