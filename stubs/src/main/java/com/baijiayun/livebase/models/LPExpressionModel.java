package com.baijiayun.livebase.models;

/**
 * Stand-in for the vendor SDK's chat expression (emoji). The project only passes lists of them
 * along, so it has no members.
 */
public class LPExpressionModel {
}
