-- The branch of a C4.5 or Mate-Tree node as SQL: atributo = 'valor'.
CREATE OR REPLACE FUNCTION trans_c45_mate(modelo text, nodo int)
RETURNS text AS $$
DECLARE
    atributo text;
    valor text;
BEGIN
    EXECUTE format('SELECT atributo, valor FROM %I WHERE nodo = $1', modelo) INTO atributo, valor USING nodo;
    RETURN format('%I = %L', atributo, valor);
END;
$$ LANGUAGE plpgsql;
