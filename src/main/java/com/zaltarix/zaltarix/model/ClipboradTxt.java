package com.zaltarix.zaltarix.model;

/** Event carrying text the app offers to copy, and where (window x, y) to show the offer. */
public class ClipboradTxt {

    private final String content;
    private final int x;
    private final int y;

    public ClipboradTxt(String content, int x, int y) {
        this.content = content;
        this.x = x;
        this.y = y;
    }

    public String getContent() {
        return content;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
