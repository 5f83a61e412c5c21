package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.s2299.EsocialGeradorEnvios2299QueryView;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import java.util.List;

public class EsocialS2299BO {
	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoComVerbas(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoFeriasAdiantadasComVerbas(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<EsocialGeradorEnvios2299QueryView> buscarItensCalculoRescComplementarComVerbas(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRescisaoModel> buscarDadosRescisao(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhOutrasContribuicoesModel> buscarOutrosVinculos(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> buscarAfastamentos(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialS2299BO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
