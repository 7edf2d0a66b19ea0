/*
 * Holds one level's settings as a message of numbered fields: counts, goal, score, seed, title,
 * several nested messages and four repeated lists. a() writes each present field in ascending
 * field-number order, g() computes and caches the matching byte size, and k() dispatches on an
 * operation ordinal to merge, parse, freeze, create instances or hand out the shared default and
 * parser. Each singular field's presence is tracked by one bit in bitField0_, while repeated
 * fields have no bit and are written element by element. Builder keeps its own copy of each value
 * it is given and writes the same value, with its presence bit, into b.
 */
package app.telemetry;

import app.compat.TimeShiftUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import u7.c_2;
import u7.f_2;
import u7.g_2;
import u7.l_2;
import u7.m_2;
import u7.n_2;
import u7.o;
import u7.w_2;
import u7.z_2;

public final class LevelData extends l_2<LevelData, LevelData.Builder> implements w_2 {
    /**
     * Maps a stored int to a BoosterType and substitutes ADDITIONAL_MOVES whenever
     * BoosterType.forNumber returns null for that number.
     */
    public static final n_2.d_2.a_2<Integer, BoosterType> ADDITIONAL_MOVES_CONVERTER = new n_2.d_2.a_2<Integer, BoosterType>() {
        @Override
        public final BoosterType a(Integer obj) {
            BoosterType forNumber = BoosterType.forNumber(((Integer) obj).intValue());
            return forNumber == null ? BoosterType.ADDITIONAL_MOVES : forNumber;
        }
    };
    /**
     * Built once in the static block below. k() returns it for ordinals 0, 2 and 6, the
     * no-argument Builder constructor passes it to its superclass, and PARSER is created from it.
     */
    public static final LevelData DEFAULT_INSTANCE;
    public int colorCount_;
    public int columnCount_;
    public SpawnConfig config_;
    public int goalCount_;
    /**
     * goalType_ and mode_ start at 1, and goalType_ 1 maps to POINTS in getGoalType(). Their
     * presence bits start clear, so a() and g() skip these fields until a setter or the parser
     * sets them.
     */
    public int goalType_ = 1;
    public Grid grid_;
    public LevelGoal level_;
    /**
     * Repeated fields start as the shared z_2.c value. Both the parser and Builder check the list
     * before the first add and swap in the result of l_2.q (or l_2.p for the int lists) when the
     * check is false.
     */
    public n_2.f_2<CellProto> grids_ = (n_2.f_2) z_2.c;
    public int levelLimit_;
    public int mode_ = 1;
    /**
     * rewards_ and winBonus_ hold ints, read back element by element through h(i) after casting to
     * m_2.
     */
    public n_2.c_2 rewards_ = m_2.d;
    public boolean rng_;
    public int rowCount_;
    public LevelState rules_;
    public int score_;
    public long seed_;
    public String title_ = "";
    public TimerConfig timerConfig_;
    public float timescale_;
    public n_2.f_2<Size> upper_ = (n_2.f_2) z_2.c;
    public n_2.c_2 winBonus_ = m_2.d;
    /**
     * Presence bits: 1 levelLimit_, 2 goalType_, 4 goalCount_, 8 score_, 16 rowCount_, 32
     * columnCount_, 64 colorCount_, 128 level_, 256 config_, 512 rng_, 1024 rules_, 2048 grid_,
     * 4096 mode_, 8192 seed_, 16384 title_, 32768 timerConfig_, 65536 timescale_.
     */
    public int bitField0_;
    /**
     * Created lazily by k() ordinal 7. volatile makes the double-checked null test there see a
     * fully constructed object once another thread has published it.
     */
    public static volatile l_2.b_2 PARSER;

    static {
        // DEFAULT_INSTANCE must be assigned here, at class initialization, because k(), Builder
        // and PARSER all read it and none of them handle it being null.
        LevelData levelData = new LevelData();
        DEFAULT_INSTANCE = levelData;
        levelData.n();
    }

    /**
     * Writes only fields whose presence bit is set, plus every element of the repeated lists, in
     * field-number order 1 to 21. An unset scalar is never written, even if its Java value is
     * non-zero.
     */
    @Override
    public final void a(u7.g_2 protoWriter) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            protoWriter.e0(1, this.levelLimit_);
        }
        if ((this.bitField0_ & 2) == 2) {
            protoWriter.e0(2, this.goalType_);
        }
        if ((this.bitField0_ & 4) == 4) {
            protoWriter.e0(3, this.goalCount_);
        }
        if ((this.bitField0_ & 8) == 8) {
            protoWriter.e0(4, this.score_);
        }
        for (int i = 0; i < this.grids_.size(); i++) {
            protoWriter.g0(5, this.grids_.get(i));
        }
        for (int i2 = 0; i2 < this.upper_.size(); i2++) {
            protoWriter.g0(6, this.upper_.get(i2));
        }
        if ((this.bitField0_ & 16) == 16) {
            protoWriter.e0(7, this.rowCount_);
        }
        if ((this.bitField0_ & 32) == 32) {
            protoWriter.e0(8, this.columnCount_);
        }
        if ((this.bitField0_ & 64) == 64) {
            protoWriter.e0(9, this.colorCount_);
        }
        for (int i3 = 0; i3 < this.rewards_.size(); i3++) {
            // Each reward goes out as its own field-10 entry rather than as one packed block; the
            // parser accepts both forms, tags 80 and 82.
            protoWriter.e0(10, ((m_2) this.rewards_).h(i3));
        }
        if ((this.bitField0_ & 128) == 128) {
            // With bit 128 set but level_ null, LevelGoal.DEFAULT_INSTANCE is written instead, so
            // a present field always produces an entry.
            l_2 messageLite = this.level_;
            if (messageLite == null) {
                messageLite = LevelGoal.DEFAULT_INSTANCE;
            }
            protoWriter.g0(11, messageLite);
        }
        if ((this.bitField0_ & 256) == 256) {
            protoWriter.g0(12, getConfig());
        }
        if ((this.bitField0_ & 512) == 512) {
            protoWriter.V(13, this.rng_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            protoWriter.g0(14, getRules());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            l_2 messageLite2 = this.grid_;
            if (messageLite2 == null) {
                messageLite2 = Grid.DEFAULT_INSTANCE;
            }
            protoWriter.g0(15, messageLite2);
        }
        for (int i4 = 0; i4 < this.winBonus_.size(); i4++) {
            protoWriter.e0(16, ((m_2) this.winBonus_).h(i4));
        }
        if ((this.bitField0_ & 4096) == 4096) {
            protoWriter.e0(17, this.mode_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            protoWriter.m0(18, this.seed_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            protoWriter.i0(19, this.title_);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            protoWriter.g0(20, getTimerConfig());
        }
        if ((this.bitField0_ & 65536) == 65536) {
            protoWriter.d0(this.timescale_, 21);
        }
        // Called after every numbered field, so whatever b writes comes last in the output.
        this.b.d(protoWriter);
    }

    /**
     * Returns the size cached in c unless c is -1; otherwise sums the same fields, in the same
     * order and under the same bit checks as a(), so the size matches what a() writes.
     */
    @Override
    public final int g() {
        int i;
        int i2 = this.c;
        if (i2 != -1) {
            return i2;
        }
        if ((this.bitField0_ & 1) == 1) {
            i = u7.g_2.K(1, this.levelLimit_) + 0;
        } else {
            i = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            i += u7.g_2.I(2, this.goalType_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i += u7.g_2.K(3, this.goalCount_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i += u7.g_2.K(4, this.score_);
        }
        for (int i3 = 0; i3 < this.grids_.size(); i3++) {
            i += u7.g_2.N(5, this.grids_.get(i3));
        }
        for (int i4 = 0; i4 < this.upper_.size(); i4++) {
            i += u7.g_2.N(6, this.upper_.get(i4));
        }
        if ((this.bitField0_ & 16) == 16) {
            i += u7.g_2.K(7, this.rowCount_);
        }
        if ((this.bitField0_ & 32) == 32) {
            i += u7.g_2.K(8, this.columnCount_);
        }
        if ((this.bitField0_ & 64) == 64) {
            i += u7.g_2.K(9, this.colorCount_);
        }
        // Adds one tag byte per reward: field 10 has tag 80, below 128, so it fits one varint
        // byte. L() then adds each value's own size.
        int size = this.rewards_.size() * 1 + i;
        for (int i5 = 0; i5 < this.rewards_.size(); i5++) {
            size += u7.g_2.L(((m_2) this.rewards_).h(i5));
        }
        if ((this.bitField0_ & 128) == 128) {
            l_2 messageLite = this.level_;
            if (messageLite == null) {
                messageLite = LevelGoal.DEFAULT_INSTANCE;
            }
            size += u7.g_2.N(11, messageLite);
        }
        if ((this.bitField0_ & 256) == 256) {
            size += u7.g_2.N(12, getConfig());
        }
        if ((this.bitField0_ & 512) == 512) {
            // Only the field number is passed, so the size counted for rng_ does not depend on its
            // value.
            size += u7.g_2.F(13);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            size += u7.g_2.N(14, getRules());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            l_2 messageLite2 = this.grid_;
            if (messageLite2 == null) {
                messageLite2 = Grid.DEFAULT_INSTANCE;
            }
            size += u7.g_2.N(15, messageLite2);
        }
        // winBonus_ entries cost two tag bytes each because field 16's tag is 16*8 = 128, which
        // needs a second varint byte. For example, 3 entries add 6 bytes before L() adds their
        // values.
        int size2 = this.winBonus_.size() * 2 + size;
        for (int i6 = 0; i6 < this.winBonus_.size(); i6++) {
            size2 += u7.g_2.L(((m_2) this.winBonus_).h(i6));
        }
        if ((this.bitField0_ & 4096) == 4096) {
            size2 += u7.g_2.I(17, this.mode_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            size2 += u7.g_2.M(18, this.seed_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            size2 += u7.g_2.O(19, this.title_);
        }
        if ((this.bitField0_ & 32768) == 32768) {
            size2 += u7.g_2.N(20, getTimerConfig());
        }
        if ((this.bitField0_ & 65536) == 65536) {
            size2 += u7.g_2.J(21);
        }
        // The total is stored in c so later calls return early at the -1 check. Nothing in this
        // class resets c.
        int serializedSize = this.b.a() + size2;
        this.c = serializedSize;
        return serializedSize;
    }

    /**
     * Dispatches on the ordinal of methodToInvoke: 0 default instance, 1 merge, 2 parse, 3 freeze
     * lists, 4 new instance, 5 new Builder, 6 default instance, 7 parser. Any other ordinal
     * throws.
     */
    @Override
    public final Object k(l_2.h_2 methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // merge the set fields of another instance into this one
                l_2.i visitor = (l_2.i) obj;
                LevelData levelData = (LevelData) obj2;
                // Each scalar is merged by passing this value, the other value and both presence
                // flags to q(), so the visitor can decide which side wins based on which is set.
                boolean z = (this.bitField0_ & 1) == 1;
                int i = this.levelLimit_;
                boolean z2 = (levelData.bitField0_ & 1) == 1;
                this.levelLimit_ = visitor.q(i, levelData.levelLimit_, z, z2);
                boolean z3 = (this.bitField0_ & 2) == 2;
                int i2 = this.goalType_;
                boolean z4 = (levelData.bitField0_ & 2) == 2;
                this.goalType_ = visitor.q(i2, levelData.goalType_, z3, z4);
                boolean z5 = (this.bitField0_ & 4) == 4;
                int i3 = this.goalCount_;
                boolean z6 = (levelData.bitField0_ & 4) == 4;
                this.goalCount_ = visitor.q(i3, levelData.goalCount_, z5, z6);
                boolean z7 = (this.bitField0_ & 8) == 8;
                int i4 = this.score_;
                boolean z8 = (levelData.bitField0_ & 8) == 8;
                this.score_ = visitor.q(i4, levelData.score_, z7, z8);
                // Repeated lists go through d() or a() with no presence flags, since lists have no
                // bit.
                this.grids_ = visitor.d(this.grids_, levelData.grids_);
                this.upper_ = visitor.d(this.upper_, levelData.upper_);
                boolean z9 = (this.bitField0_ & 16) == 16;
                int i5 = this.rowCount_;
                boolean z10 = (levelData.bitField0_ & 16) == 16;
                this.rowCount_ = visitor.q(i5, levelData.rowCount_, z9, z10);
                boolean z11 = (this.bitField0_ & 32) == 32;
                int i6 = this.columnCount_;
                boolean z12 = (levelData.bitField0_ & 32) == 32;
                this.columnCount_ = visitor.q(i6, levelData.columnCount_, z11, z12);
                boolean z13 = (this.bitField0_ & 64) == 64;
                int i7 = this.colorCount_;
                boolean z14 = (levelData.bitField0_ & 64) == 64;
                this.colorCount_ = visitor.q(i7, levelData.colorCount_, z13, z14);
                this.rewards_ = visitor.a(this.rewards_, levelData.rewards_);
                // Nested messages go through k() with only the two references; a null reference
                // there stands for an unset field.
                this.level_ = visitor.k(this.level_, levelData.level_);
                this.config_ = visitor.k(this.config_, levelData.config_);
                this.rng_ = visitor.m((this.bitField0_ & 512) == 512, this.rng_, (levelData.bitField0_ & 512) == 512, levelData.rng_);
                this.rules_ = visitor.k(this.rules_, levelData.rules_);
                this.grid_ = visitor.k(this.grid_, levelData.grid_);
                this.winBonus_ = visitor.a(this.winBonus_, levelData.winBonus_);
                boolean z15 = (this.bitField0_ & 4096) == 4096;
                int i8 = this.mode_;
                boolean z16 = (levelData.bitField0_ & 4096) == 4096;
                this.mode_ = visitor.q(i8, levelData.mode_, z15, z16);
                this.seed_ = visitor.o((this.bitField0_ & 8192) == 8192, this.seed_, (levelData.bitField0_ & 8192) == 8192, levelData.seed_);
                boolean z17 = (this.bitField0_ & 16384) == 16384;
                String str = this.title_;
                boolean z18 = (levelData.bitField0_ & 16384) == 16384;
                this.title_ = visitor.i(str, levelData.title_, z17, z18);
                this.timerConfig_ = visitor.k(this.timerConfig_, levelData.timerConfig_);
                this.timescale_ = visitor.h((this.bitField0_ & 65536) == 65536, this.timescale_, (levelData.bitField0_ & 65536) == 65536, levelData.timescale_);
                // Presence bits are OR'd in only for the visitor l_2.g_2.a; with any other
                // visitor, bitField0_ keeps its previous value.
                if (visitor == l_2.g_2.a) {
                    this.bitField0_ |= levelData.bitField0_;
                }
                return this;
            case 2:
                // parse fields from a stream until the end tag or an unparsable field
                f_2 protoReader = (f_2) obj;
                u7.i extensionRegistry = (u7.i) obj2;
                boolean z19 = false;
                // Each pass reads one tag and handles one field. A break inside the switch acts
                // like continue, because nothing follows the switch in the loop body.
                while (!z19) {
                    try {
                        int readTag = protoReader.v();
                        switch (readTag) {
                            // Tag 0 ends the loop.
                            case 0:
                                z19 = true;
                                continue;
                            // Each tag is the field number times 8 plus a wire type, matching the
                            // numbers a() writes: 8 = 1*8+0 is field 1, levelLimit_.
                            case 8:
                                this.bitField0_ |= 1;
                                this.levelLimit_ = protoReader.l();
                                continue;
                            case 16:
                                int readEnum = protoReader.i();
                                // Only 1 to 4 are accepted, the same mapping as getGoalType(). For
                                // example, a 7 gives null, so o(2, 7) is called, bit 2 stays clear
                                // and goalType_ keeps its old value.
                                Objective forNumber = readEnum == 1 ? Objective.POINTS
                                        : readEnum == 2 ? Objective.CLEAR_SLIME
                                        : readEnum == 3 ? Objective.DIAMONDS
                                        : readEnum == 4 ? Objective.BRICKS
                                        : null;
                                if (forNumber == null) {
                                    o(2, readEnum);
                                    break;
                                } else {
                                    this.bitField0_ |= 2;
                                    this.goalType_ = readEnum;
                                    continue;
                                }
                            case 24:
                                this.bitField0_ |= 4;
                                this.goalCount_ = protoReader.l();
                                continue;
                            case 32:
                                this.bitField0_ |= 8;
                                this.score_ = protoReader.l();
                                continue;
                            // 42 = 5*8+2. The list is checked and, if needed, replaced before each
                            // add, then one CellProto is parsed through CellProto.parser().
                            case 42:
                                if (!((c_2) this.grids_).b()) {
                                    this.grids_ = l_2.q(this.grids_);
                                }
                                this.grids_.add((CellProto) protoReader.n(CellProto.parser(), extensionRegistry));
                                continue;
                            case 50:
                                if (!((c_2) this.upper_).b()) {
                                    this.upper_ = l_2.q(this.upper_);
                                }
                                this.upper_.add((Size) protoReader.n(Size.parser(), extensionRegistry));
                                continue;
                            case 56:
                                this.bitField0_ |= 16;
                                this.rowCount_ = protoReader.l();
                                continue;
                            case 64:
                                this.bitField0_ |= 32;
                                this.columnCount_ = protoReader.l();
                                continue;
                            case 72:
                                this.bitField0_ |= 64;
                                this.colorCount_ = protoReader.l();
                                continue;
                            // Field 10 arrives either as a single varint (80 = 10*8+0) or packed
                            // (82 = 10*8+2), and both append to rewards_. For the packed form, r()
                            // reads a length that goes to e(); e()'s result is kept, values are
                            // read while b() is above zero, and the kept value is then passed to
                            // d().
                            case 80:
                                if (!((c_2) this.rewards_).b()) {
                                    this.rewards_ = l_2.p(this.rewards_);
                                }
                                ((m_2) this.rewards_).d(protoReader.l());
                                continue;
                            case 82:
                                int pushLimit = protoReader.e(protoReader.r());
                                if (!((c_2) this.rewards_).b() && protoReader.b() > 0) {
                                    this.rewards_ = l_2.p(this.rewards_);
                                }
                                while (protoReader.b() > 0) {
                                    ((m_2) this.rewards_).d(protoReader.l());
                                }
                                protoReader.d(pushLimit);
                                continue;
                            case 90:
                                // If bit 128 is already set, a builder is taken from the current
                                // level_ with w(), the newly read LevelGoal is passed to its o(),
                                // and level_ becomes that builder's l() result. Otherwise the new
                                // message is stored as it is. The other nested fields below follow
                                // the same pattern.
                                l_2.a_2 protoBuilderBase = (this.bitField0_ & 128) == 128 ? (l_2.a_2) this.level_.w() : null;
                                LevelGoal levelGoal = (LevelGoal) protoReader.n(LevelGoal.parser(), extensionRegistry);
                                this.level_ = levelGoal;
                                if (protoBuilderBase != null) {
                                    protoBuilderBase.o(levelGoal);
                                    this.level_ = (LevelGoal) protoBuilderBase.l();
                                }
                                this.bitField0_ |= 128;
                                continue;
                            case 98:
                                l_2.a_2 protoBuilderBase2 = (this.bitField0_ & 256) == 256 ? (l_2.a_2) this.config_.w() : null;
                                SpawnConfig spawnConfig = (SpawnConfig) protoReader.n(SpawnConfig.parser(), extensionRegistry);
                                this.config_ = spawnConfig;
                                if (protoBuilderBase2 != null) {
                                    protoBuilderBase2.o(spawnConfig);
                                    this.config_ = (SpawnConfig) protoBuilderBase2.l();
                                }
                                this.bitField0_ |= 256;
                                continue;
                            case 104:
                                this.bitField0_ |= 512;
                                this.rng_ = protoReader.f();
                                continue;
                            case 114:
                                l_2.a_2 protoBuilderBase3 = (this.bitField0_ & 1024) == 1024 ? (l_2.a_2) this.rules_.w() : null;
                                LevelState levelState = (LevelState) protoReader.n(LevelState.parser(), extensionRegistry);
                                this.rules_ = levelState;
                                if (protoBuilderBase3 != null) {
                                    protoBuilderBase3.o(levelState);
                                    this.rules_ = (LevelState) protoBuilderBase3.l();
                                }
                                this.bitField0_ |= 1024;
                                continue;
                            case 122:
                                l_2.a_2 protoBuilderBase4 = (this.bitField0_ & 2048) == 2048 ? (l_2.a_2) this.grid_.w() : null;
                                Grid grid = (Grid) protoReader.n(Grid.parser(), extensionRegistry);
                                this.grid_ = grid;
                                if (protoBuilderBase4 != null) {
                                    protoBuilderBase4.o(grid);
                                    this.grid_ = (Grid) protoBuilderBase4.l();
                                }
                                this.bitField0_ |= 2048;
                                continue;
                            // 128 = 16*8+0. The list is prepared before the value is checked, so a
                            // rejected value still leaves winBonus_ replaced. An unknown
                            // BoosterType goes to o(16, value) and is not added.
                            case 128:
                                if (!((c_2) this.winBonus_).b()) {
                                    this.winBonus_ = l_2.p(this.winBonus_);
                                }
                                int readEnum2 = protoReader.i();
                                BoosterType forNumber2 = BoosterType.forNumber(readEnum2);
                                if (forNumber2 == null) {
                                    o(16, readEnum2);
                                    break;
                                } else {
                                    ((m_2) this.winBonus_).d(readEnum2);
                                    continue;
                                }
                            // Packed form of field 16 (130 = 16*8+2). Each value is checked on its
                            // own, so a block of valid and invalid numbers keeps only the valid
                            // ones and reports each invalid one to o(16, ...).
                            case 130:
                                if (!((c_2) this.winBonus_).b()) {
                                    this.winBonus_ = l_2.p(this.winBonus_);
                                }
                                int pushLimit2 = protoReader.e(protoReader.r());
                                while (protoReader.b() > 0) {
                                    int readEnum3 = protoReader.i();
                                    BoosterType forNumber3 = BoosterType.forNumber(readEnum3);
                                    if (forNumber3 == null) {
                                        o(16, readEnum3);
                                    } else {
                                        ((m_2) this.winBonus_).d(readEnum3);
                                    }
                                }
                                protoReader.d(pushLimit2);
                                continue;
                            case 136:
                                int readEnum4 = protoReader.i();
                                // mode_ is taken only when TimeShiftUtil.find returns a non-zero
                                // result; otherwise o(17, value) is called and bit 4096 stays
                                // clear.
                                if (TimeShiftUtil.find(readEnum4) == 0) {
                                    o(17, readEnum4);
                                    break;
                                } else {
                                    this.bitField0_ |= 4096;
                                    this.mode_ = readEnum4;
                                    break;
                                }
                            // 144 = 18*8+0. seed_ is read with m() as a long, matching m0() in
                            // a().
                            case 144:
                                this.bitField0_ |= 8192;
                                this.seed_ = protoReader.m();
                                continue;
                            case 154:
                                // 154 = 19*8+2. The string is read before the bit is set, so bit
                                // 16384 stays clear if u() throws.
                                String readString = protoReader.u();
                                this.bitField0_ |= 16384;
                                this.title_ = readString;
                                continue;
                            case 162:
                                l_2.a_2 protoBuilderBase5 = (this.bitField0_ & 32768) == 32768 ? (l_2.a_2) this.timerConfig_.w() : null;
                                TimerConfig timerConfig = (TimerConfig) protoReader.n(TimerConfig.parser(), extensionRegistry);
                                this.timerConfig_ = timerConfig;
                                if (protoBuilderBase5 != null) {
                                    protoBuilderBase5.o(timerConfig);
                                    this.timerConfig_ = (TimerConfig) protoBuilderBase5.l();
                                }
                                this.bitField0_ |= 32768;
                                continue;
                            // 173 = 21*8+5, the float written by d0() in a().
                            case 173:
                                this.bitField0_ |= 65536;
                                this.timescale_ = protoReader.k();
                                continue;
                            // Any other tag is handed to v(). A true result goes on to the next
                            // tag; false ends parsing.
                            default:
                                if (v(readTag, protoReader)) {
                                    break;
                                } else {
                                    z19 = true;
                                    continue;
                                }
                        }
                    } catch (o e) {
                        // Before rethrowing, e.a(this) is called with this partly filled instance,
                        // and the exception is wrapped unchecked because k() declares no checked
                        // exceptions.
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // An IOException is turned into an o carrying the same message, given this
                        // instance through a(), and wrapped the same way.
                        o invalidInputException = new o(e2.getMessage());
                        invalidInputException.a(this);
                        throw new RuntimeException(invalidInputException);
                    }
                }
                // The parsed values stay in this; the call itself falls through to return
                // DEFAULT_INSTANCE.
                break;
            case 3:
                // make the repeated fields immutable
                ((c_2) this.grids_).c();
                ((c_2) this.upper_).c();
                ((c_2) this.rewards_).c();
                ((c_2) this.winBonus_).c();
                return null;
            case 4:
                return new LevelData();
            case 5:
                return new Builder(0);
            case 6:
                break;
            case 7:
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (LevelData.class) {
                        if (PARSER == null) {
                            PARSER = new l_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any ordinal above 7 has no operation.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * The getter returns SpawnConfig.DEFAULT_INSTANCE in place of null, so a() and g() can write
     * and size field 12 without their own null check; the two getters below do the same for fields
     * 14 and 20.
     */
    public final SpawnConfig getConfig() {
        SpawnConfig spawnConfig = this.config_;
        return spawnConfig == null ? SpawnConfig.DEFAULT_INSTANCE : spawnConfig;
    }

    public final LevelState getRules() {
        LevelState levelState = this.rules_;
        return levelState == null ? LevelState.DEFAULT_INSTANCE : levelState;
    }

    public final TimerConfig getTimerConfig() {
        TimerConfig timerConfig = this.timerConfig_;
        return timerConfig == null ? TimerConfig.DEFAULT_INSTANCE : timerConfig;
    }

    /**
     * Any goalType_ outside 1 to 4 reads as POINTS; for example, 9 maps to null and then to
     * POINTS. The result does not depend on bit 2, so an unset field also reports POINTS.
     */
    public final Objective getGoalType() {
        int goalType = this.goalType_;
        Objective forNumber = goalType == 1 ? Objective.POINTS
                : goalType == 2 ? Objective.CLEAR_SLIME
                : goalType == 3 ? Objective.DIAMONDS
                : goalType == 4 ? Objective.BRICKS
                : null;
        return forNumber == null ? Objective.POINTS : forNumber;
    }

    /**
     * Starts from the shared default instance, so every new builder begins with all presence bits
     * clear.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * Each setter stores the value in the builder's own field, calls m(), then sets the value and
     * its presence bit on b and returns this for chaining. The builder's fields are not read back
     * when b is written.
     */
    public static final class Builder extends l_2.a_2<LevelData, Builder> implements w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int levelLimit_;
        public int goalType_;
        public int goalCount_;
        public int score_;
        public List<CellProto> grids_;
        public List<Size> upper_;
        public int rowCount_;
        public int columnCount_;
        public int colorCount_;
        public SpawnConfig config_;
        public LevelState rules_;
        public TimerConfig timerConfig_;

        /**
         * Sets bit 1 on b, so a() writes field 1 from now on even when the value is 0.
         */
        public final Builder setLevelLimit(int value) {
            levelLimit_ = value;
            m();
            b.bitField0_ |= 1;
            b.levelLimit_ = value;
            return this;
        }

        public final Builder setGoalType(int value) {
            goalType_ = value;
            m();
            b.bitField0_ |= 2;
            b.goalType_ = value;
            return this;
        }

        public final Builder setGoalCount(int value) {
            goalCount_ = value;
            m();
            b.bitField0_ |= 4;
            b.goalCount_ = value;
            return this;
        }

        public final Builder setScore(int value) {
            score_ = value;
            m();
            b.bitField0_ |= 8;
            b.score_ = value;
            return this;
        }

        /**
         * grids_ here is the builder's own list, created on first use. A null value is added to it
         * before requireNonNull throws, and b.grids_ is left untouched in that case.
         */
        public final Builder addGrids(CellProto value) {
            if (grids_ == null) {
                grids_ = new ArrayList<>();
            }
            grids_.add(value);
            m();
            Objects.requireNonNull(value);
            // This check reads field a of the list, whereas the parser calls b() on it. When it is
            // false, the list is replaced through l_2.q before the add.
            if (!((c_2) b.grids_).a) {
                b.grids_ = l_2.q(b.grids_);
            }
            b.grids_.add(value);
            return this;
        }

        /**
         * Same order as addGrids: the builder's own list gets the value first, then the null check
         * runs, then b.upper_ receives the value.
         */
        public final Builder addUpper(Size value) {
            if (upper_ == null) {
                upper_ = new ArrayList<>();
            }
            upper_.add(value);
            m();
            Objects.requireNonNull(value);
            if (!((c_2) b.upper_).a) {
                b.upper_ = l_2.q(b.upper_);
            }
            b.upper_.add(value);
            return this;
        }

        public final Builder setRowCount(int value) {
            rowCount_ = value;
            m();
            b.bitField0_ |= 16;
            b.rowCount_ = value;
            return this;
        }

        public final Builder setColumnCount(int value) {
            columnCount_ = value;
            m();
            b.bitField0_ |= 32;
            b.columnCount_ = value;
            return this;
        }

        public final Builder setColorCount(int value) {
            colorCount_ = value;
            m();
            b.bitField0_ |= 64;
            b.colorCount_ = value;
            return this;
        }

        /**
         * No null check here. setConfig(null) still sets bit 256, so getConfig() supplies
         * SpawnConfig.DEFAULT_INSTANCE and a() writes that default as field 12. setRules and
         * setTimerConfig behave the same way for fields 14 and 20.
         */
        public final Builder setConfig(SpawnConfig value) {
            config_ = value;
            m();
            b.bitField0_ |= 256;
            b.config_ = value;
            return this;
        }

        public final Builder setRules(LevelState value) {
            rules_ = value;
            m();
            b.bitField0_ |= 1024;
            b.rules_ = value;
            return this;
        }

        public final Builder setTimerConfig(TimerConfig value) {
            timerConfig_ = value;
            m();
            b.bitField0_ |= 32768;
            b.timerConfig_ = value;
            return this;
        }

        /**
         * Hands DEFAULT_INSTANCE to the superclass, so the class's static block must already have
         * run.
         */
        public Builder() {
            super(LevelData.DEFAULT_INSTANCE);
        }

        /**
         * This form is what k() ordinal 5 calls; it simply delegates to the no-argument
         * constructor.
         */
        public Builder(int ignored) {
            this();
        }
    }
}
