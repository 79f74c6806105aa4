/*
 * Gives BatchBinder a query call whose column, selection, grouping, ordering and limit arguments
 * default to null, so callers pass only the table and mapper, and forwards all nine arguments in
 * order.
 */
package app.query

fun BatchBinder.query(
    table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    orderBy: String? = null,
    limit: String? = null,
    mapper: (Any) -> Any
) {

    query(
        table,
        columns,
        selection,
        selectionArgs,
        groupBy,
        having,
        orderBy,
        limit,
        mapper
    )
}
