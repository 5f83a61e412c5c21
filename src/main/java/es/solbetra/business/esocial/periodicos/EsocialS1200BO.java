package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.s1200.EsocialGeradorEnvios1200QueryView;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Collection;
import java.util.List;

public class EsocialS1200BO {
	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbas(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasFeriasAdiantadas(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasEstagiario(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends EsocialGeradorEnvios1200QueryView> buscarItensCalculoComVerbasEstagiarioFeriasAdiantadas(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> buscarDadosPessoaPublica(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> buscarDadosPessoaPublicaEstagiario(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaProcessoModel> buscarVerbaProcesso(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhOutrasContribuicoesModel> buscarOutrosVinculos(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhItemCalculoRpaModel> buscarItensCalculoRpa(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRescisaoModel> buscarRescisoesDaCompetencia(Integer numero1, Integer numero2, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialS1200BO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
