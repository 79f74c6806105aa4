// Stands for an internal of an outside library (no registry serves it under this name): a mapper that
// ViewModelFactoryLambda's case 9 applies to one ea.d_2 value.
package db;

public interface ClassMapper {
    Object apply(ea.d_2 value);

    static Object map(ClassMapper mapper, ea.d_2 value) {
        return mapper.apply(value);
    }
}
