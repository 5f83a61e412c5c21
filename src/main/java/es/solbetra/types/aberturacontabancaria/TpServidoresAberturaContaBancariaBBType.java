package es.solbetra.types.aberturacontabancaria;

public enum TpServidoresAberturaContaBancariaBBType {
	FUNDEB;
}
