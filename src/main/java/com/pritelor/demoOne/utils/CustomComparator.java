/*
 * Orders nodes by ascending f; f 3 against 7 gives -4, so the first sorts earlier.
 */
package com.pritelor.demoOne.utils;

import com.pritelor.demoOne.domainobjects.Node;

import java.util.Comparator;

public class CustomComparator implements Comparator<Node> {
    @Override
    public int compare(Node node1, Node node2) {
        return node1.f - node2.f;
    }
}
