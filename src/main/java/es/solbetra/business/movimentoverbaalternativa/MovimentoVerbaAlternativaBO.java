package es.solbetra.business.movimentoverbaalternativa;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaListagem;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaModelView;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

public class MovimentoVerbaAlternativaBO {
	public MovimentoVerbaAlternativaBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhMovimentoVerbaAlternativaModel buscar(MovimentoVerbaAlternativaModelView movimentoVerbaAlternativaModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhMovimentoVerbaAlternativaModel> buscarMovimentoVerbaAlternativaPaginado(FormularioMovimentoVerbaAlternativaListagem formularioMovimentoVerbaAlternativaListagem, Integer numero1, Integer numero2, Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}
}
