// Stands for an internal of AndroidX DataStore (preferences): the name a store was declared with, from which
// ViewModelFactoryLambda's case 1 builds the store file <filesDir>/datastore/<name>.preferences_pb.
package c0;

public final class StoreName {
    public final String name;

    public StoreName(String name) {
        this.name = name;
    }
}
