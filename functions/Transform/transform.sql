-- (Re)creates kdd_values(atributo, valor): each distinct value of each attribute of the table
-- but the class. The C4.5 and Mate-Tree builders take an attribute's branches from it.
CREATE OR REPLACE FUNCTION transform(tabla text, clase text)
RETURNS void AS $$
DECLARE
    atributo text;
BEGIN
    DROP TABLE IF EXISTS kdd_values;
    CREATE TABLE kdd_values (atributo varchar, valor varchar);
    FOREACH atributo IN ARRAY posiciones(tabla, clase) LOOP
        EXECUTE format('INSERT INTO kdd_values SELECT DISTINCT %L, %I FROM %I', atributo, atributo, tabla);
    END LOOP;
END;
$$ LANGUAGE plpgsql;
