// Stand-in for the Facebook share SDK's Sharer result (Facebook's share SDK is replaced here, see ShareDialog).
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        /** Null when Facebook gives no post id. */
        public String getPostId() {
            return postId;
        }
    }
}
