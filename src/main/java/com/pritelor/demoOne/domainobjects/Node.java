package com.pritelor.demoOne.domainobjects;

/**
 * One tile of a path search on the 37 by 37 grid. f = g + h: g is the cost from the search's start,
 * h the estimate to its end. parent points one step back; depth counts the nodes along that chain,
 * this one included. obj is the object that stands on the tile, if any.
 */
public class Node {
    public int x;
    public int y;
    public int f;
    public int g;
    public int h;
    public int depth = 1;
    public Node parent;
    public SimpleObject obj;
    public boolean isOpenList;
    public boolean isCloseList;
    public boolean isImpassableObject;

    public Node() {
    }

    public Node(int x, int y, int f, int g, int h, Node parent) {
        this(x, y, f, g, h, false, parent);
    }

    public Node(int x, int y, int f, int g, int h, boolean isImpassableObject, Node parent) {
        this.x = x;
        this.y = y;
        this.f = f;
        this.g = g;
        this.h = h;
        this.isImpassableObject = isImpassableObject;
        this.parent = parent;
        if (parent != null) depth = parent.depth + 1;
    }
}
