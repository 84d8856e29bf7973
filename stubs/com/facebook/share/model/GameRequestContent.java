// Stand-in for a Facebook game request / invite (com.facebook.share.model.GameRequestContent).
package com.facebook.share.model;

public final class GameRequestContent {

    private final String title;
    private final String message;

    private GameRequestContent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Keeps only title and message; Facebook's builder also takes recipients, data and other
     * fields.
     */
    public static class Builder {
        private String title;
        private String message;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(title, message);
        }
    }
}
