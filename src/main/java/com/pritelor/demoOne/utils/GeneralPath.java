package com.pritelor.demoOne.utils;

import com.badlogic.gdx.Gdx;
import com.pritelor.demoOne.domainobjects.Node;
import com.pritelor.demoOne.domainobjects.SimpleObject;

import java.util.ArrayList;
import java.util.List;

public class GeneralPath {
 private Point target;
 private Point newtarget;
 private Node solution;
 private Node current;
public SimpleObject[][] BattleMAP2;

public List<Node> ProcessTarget(List<Point> nontargets, List<Point> validtargets, Point start) {
			 
	 List<Node> actions = null;
	 
	 if ( (!validtargets.isEmpty()))
	 {
	 int size = validtargets.size();
	  
	 int range = 999;
	 
	 for (int x=0; x < validtargets.size(); x++)
	 {
		 this.target = validtargets.get(x);
		 
		 int distance = ((Math.abs(start.X-target.X))+(Math.abs(start.Y-target.Y)));
		 

				 if (distance < range)
				 {
					 range = distance;
					 newtarget = target;
				 }
		 
		 // an adjacent target can't be beaten, stop searching
		 if(range == 1)
		 {
			 break;
		 }	 
				 
		 
	 }
	 
	 Gdx.app.log("target list "+size ," closet "+range); 

	 // if a target was found, build a path to it
	 if (newtarget != null)
	 {
	  	 solution = null;
		 actions = new ArrayList<Node>();
		 
		 int Xdistance = 1;
		 int YDistance = 1;
		 
		// target lies at a lower X: step down to it
	 if (start.X > newtarget.X) 
	 {
		 Xdistance = start.X-newtarget.X+1;
		 
		
		 for(int a=1; a< Xdistance; a++)
		 {
			 Node n = new Node(start.X-a,start.Y,0,0,0,solution);
			 solution = n;
		 }
		 
	 }
	 // target lies at a higher X: step up to it
	 else if (start.X < newtarget.X)
	 {
		 Xdistance = (newtarget.X-start.X)+1;
		 for(int a=1; a< Xdistance; a++)
		 {
			 
			 Node n = new Node(start.X+a,start.Y,0,0,0,solution);
			 solution = n;
		 }
		 
	 }
	 
	// then along Y at the target's X: step down when the target is lower
	 if (start.Y > newtarget.Y) 
	 {
		 YDistance = (start.Y-newtarget.Y)+1;
		
		 for(int a=1; a< YDistance; a++)
		 {
			 
			 Node n = new Node(newtarget.X,start.Y-a,0,0,0,solution);
			 solution = n;
		 }
		 
	 }
	 // step up when the target is higher
	 else if (start.Y < newtarget.Y)
	 {
		 YDistance = (newtarget.Y-start.Y)+1;
			 
			 for(int a=1; a<YDistance; a++)
			 {
				
				 Node n = new Node(newtarget.X,start.Y+a,0,0,0,solution);
				 solution = n;
		 }
	 }
	 
		for (current = solution; 
				current!=null; 
				current=current.parent)
		{
			actions.add(actions.size(),current);
		}

	 
		 if (! actions.isEmpty())
		 {
			// the final step carries the object found at the target
			actions.get(0).obj =  BattleMAP2[newtarget.X][newtarget.Y];
			Gdx.app.log("empty solution","");
		 }  
	 }
 }
	 else
	 {
		 actions = new ArrayList<Node>();
	 }
	 return actions;
}
}
