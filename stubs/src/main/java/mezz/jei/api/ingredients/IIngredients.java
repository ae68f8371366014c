// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
    <T> void setInput(IIngredientType<T> ingredientType, T input);

    <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> inputs);

    <T> void setOutput(IIngredientType<T> ingredientType, T output);

    <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs);
}
