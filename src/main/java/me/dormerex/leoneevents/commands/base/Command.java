/*
 * CommandManager reads this annotation at registration and again on every run, to find a command's
 * names, permission and in-game rule.
 */
package me.dormerex.leoneevents.commands.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a command method. A dotted name is a label and its sub-commands: "leoneevents.arena.create"
 * runs for "/leoneevents arena create".
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

    /**
     * Lower-cased on registration, so matching ignores case.
     */
    String name();

    // Empty means anyone may run the command.
    String permission() default "";

    String[] aliases() default {};

    String description() default "";

    String usage() default "";

    /**
     * Checked after the permission, so a sender who lacks the permission hears only that message.
     */
    boolean inGameOnly() default false;
}
