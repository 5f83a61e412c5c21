package es.solbetra.types;

public class TpPessoaFisicaCondicaoIngressoType {
	public Object ordinal() {
		throw new UnsupportedOperationException("GAP");
	}
}
