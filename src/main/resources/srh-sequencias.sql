-- Sequences that native SQL in the program calls (the entity mappings can't declare them).
CREATE SEQUENCE IF NOT EXISTS SEQ_SRH_VALORLANCADO_IDAGRUPO;
CREATE SEQUENCE IF NOT EXISTS SRH_MOVVERBAALT_IDAGRUPADOR;
