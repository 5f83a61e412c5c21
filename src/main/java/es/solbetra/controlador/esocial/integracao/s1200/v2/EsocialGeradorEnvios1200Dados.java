package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhVerbaProcessoModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsocialGeradorEnvios1200Dados {
	protected Map<SrhPessoaFisicaModel,List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica;
	protected Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula;
	protected Map<String, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorCpf;
	protected Map<String, Set<SrhVerbaProcessoModel>> mapVerbaProcessoPorCpf;
	protected Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula;
	protected EntidadeModel entidade;
	protected Integer mes;
	protected Integer ano;

	public Map<Integer,List<SrhAfastamentoModel>> getMapAfastamentosPorMatricula() {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<String, List<SrhDiariaModel>> getMapDiariasPorCpf() {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<Integer,MolestiaGraveEsocialVO> getMapMolestiaGraveEsocialPorIdPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Map<String,List<SrhMovimentoEConsignadoModel>> getMapEConsignadoPorCpf() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhParametroModel getParametrosSistema() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getAno() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMes() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialGeradorEnvios1200Dados(EsocialGeradorEnvios1200Dados esocialGeradorEnvios1200Dados) {
		throw new UnsupportedOperationException("GAP");
	}
}
