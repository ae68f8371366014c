package com.prototype.oneblock.common.onedrill;

public class OneDrillModifier
{
    public OneDrillStatType type;
    /**
     * Used when the json omits action.
     */
    public Action action = Action.ADD;
    public int value;

    /**
     * How to apply a stat:
     * <ul>
     *   <li>{@link #ADD}: add or subtract</li>
     *   <li>{@link #MULTIPLIER}: ({@code value / 100 + 1}) times higher (or lower if negative)</li>
     *   <li>{@link #SET}: set the stat's value to {@code value}</li>
     *   <li>{@link #MAX}: set the stat's value to {@code value} if it is higher; otherwise, keep the current one</li>
     * </ul>
     */
    public enum Action
    {
        ADD
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                return currentValue + modifierValue;
            }
        },
        MULTIPLIER
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                if (modifierValue < 0)
                {
                    // A negative value divides instead. Example: -50 on 300 gives 300 * 100 / 150
                    // = 200, while +50 on 200 gives 300, so the two cancel. Integer division
                    // truncates.
                    return currentValue * 100 / (-modifierValue + 100);
                }
                // Example: 50 on 200 gives 200 * 150 / 100 = 300.
                return currentValue * (modifierValue + 100) / 100;
            }
        },
        SET
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                return modifierValue;
            }

            @Override
            public int combine(int currentModifier, int newModifier)
            {
                // The later modifier replaces the earlier one.
                return newModifier;
            }
        },
        MAX
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                // Example: 5 with a current value of 8 stays 8.
                return Math.max(currentValue, modifierValue);
            }

            @Override
            public int combine(int currentModifier, int newModifier)
            {
                return Math.max(currentModifier, newModifier);
            }
        },
        ;

        /**
         * Calculates new value of the stat.
         * @param currentValue current value of the stat
         * @param modifierValue value of modifier to modify the stat
         * @return a new value of the stat
         */
        public abstract int apply(int currentValue, int modifierValue);

        /**
         * Combines new modifier with the current modifier.
         * @param currentModifier current modifier for the stat
         * @param newModifier new modifier to add to the current
         * @return a new modifier for the stat
         */
        public int combine(int currentModifier, int newModifier)
        {
            // ADD and MULTIPLIER sum their modifiers, so two +50 multipliers combine to +100: 200
            // becomes 400, not 450.
            return currentModifier + newModifier;
        }
    }

    /**
     * How to stack modifiers:
     * <ul>
     *   <li>{@link #ADD}: add or subtract</li>
     *   <li>{@link #MIN} take the smaller value</li>
     *   <li>{@link #MAX} take the larger value</li>
     * </ul>
     */
    public enum Stacking
    {
        ADD
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                return currentValue + modifierValue;
            }
        },
        MIN
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                return Math.min(currentValue, modifierValue);
            }
        },
        MAX
        {
            @Override
            public int apply(int currentValue, int modifierValue)
            {
                return Math.max(currentValue, modifierValue);
            }
        },
        ;

        /**
         * Calculates new modifier of the stat.
         * @param currentModifier current modifier of the stat
         * @param modifierValue value of modifier to modify the stat
         * @return a new modifier of the stat
         */
        public abstract int apply(int currentModifier, int modifierValue);
    }
}
