package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaListagem;

public class MovimentoVerbaAlteranativaExcluirEmLoteTarefa {
	public MovimentoVerbaAlteranativaExcluirEmLoteTarefa(FormularioMovimentoVerbaAlternativaListagem formularioMovimentoVerbaAlternativaListagem) {
		throw new UnsupportedOperationException("GAP");
	}
}
