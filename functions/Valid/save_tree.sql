-- opc 1 writes the model table tabla to the file dir/arc; opc 2 creates the model table arc (tipo
-- 1 without com, 2 with it) and loads it from dir/arc. The files are the server's: its user must
-- be able to write and read them. The program names model tables unquoted, so the table is the
-- name as PostgreSQL folds it (parse_ident folds alike: Arbol1 is arbol1); the file keeps arc.
CREATE OR REPLACE FUNCTION save_tree(tabla text, arc text, opc int, dir text, tipo int DEFAULT 2)
RETURNS void AS $$
DECLARE
    t text := (parse_ident(CASE WHEN opc = 1 THEN tabla ELSE arc END))[1];
BEGIN
    IF opc = 1 THEN
        EXECUTE format('COPY %I TO %L', t, dir || '/' || arc);
    ELSE
        EXECUTE format('CREATE TABLE %I (nodo int, padre int, atributo varchar, valor varchar, clase varchar%s)',
                       t, CASE WHEN tipo = 2 THEN ', com varchar' ELSE '' END);
        EXECUTE format('COPY %I FROM %L', t, dir || '/' || arc);
    END IF;
END;
$$ LANGUAGE plpgsql;
