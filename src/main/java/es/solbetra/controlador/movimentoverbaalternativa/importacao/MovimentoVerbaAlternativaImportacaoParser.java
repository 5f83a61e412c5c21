package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaImportacao;

public class MovimentoVerbaAlternativaImportacaoParser {
	public MovimentoVerbaAlternativaImportacaoResultado parse(FormularioMovimentoVerbaAlternativaImportacao formularioMovimentoVerbaAlternativaImportacao) {
		throw new UnsupportedOperationException("GAP");
	}
}
