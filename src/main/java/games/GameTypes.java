/*
 * Plain value types for the games layer: a leaderboard entry and an immutable snapshot of who is
 * signed in.
 */
package games;

import app.config.EnumNames;

public interface GameTypes {

    /**
     * Mutable holder that ScoresCallback fills field by field, one per player.
     */
    final class Score {
        public long score;
        public String name;
        public String iconLowRes;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Score [score=").append(score);
            sb.append(", name=").append(name);
            sb.append(", iconLowRes=").append(iconLowRes);
            sb.append("]");
            return sb.toString();
        }
    }

    final class SignInInformation {
        /**
         * Stands for no signed-in player: all strings null and signedIn false.
         */
        public static final SignInInformation EMPTY = new SignInInformation(null, null, null, false);

        public final boolean signedIn;
        public final String userName;
        public final String userId;
        public final String prefixedUserId;

        public SignInInformation(String prefix, String userName, String userId, boolean signedIn) {
            this.signedIn = signedIn;
            this.userName = userName;
            this.userId = userId;
            // A null userId yields a null prefixedUserId whatever the prefix; otherwise
            // EnumNames.concatStrings is given prefix, ":" and userId.
            if (userId == null) {
                prefixedUserId = null;
            } else {
                prefixedUserId = EnumNames.concatStrings(prefix, ":", userId);
            }
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints prefixedUserId but not the raw userId.
            sb.append("SignInInformation [isSignedIn=").append(signedIn);
            sb.append(", userName=").append(userName);
            sb.append(", prefixedUserId=").append(prefixedUserId);
            sb.append("]");
            return sb.toString();
        }
    }
}
