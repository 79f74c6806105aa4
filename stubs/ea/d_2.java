// Stands for an internal of an outside library (no registry serves it under this name): the value that
// db.ClassMapper maps (ViewModelFactoryLambda case 9).
package ea;

public interface d_2 {
}
