package com.kika.modulesystem.workman;

/**
 * One step of a WorkMan chain: gets the result of the step before it (null for the first) and
 * returns what the next step gets.
 */
public interface Task {
    Object run(Object input);
}
