package es.solbetra.types.aberturacontabancaria;

public enum TpLayoutAberturaContaBancariaType {
	BB;
}
