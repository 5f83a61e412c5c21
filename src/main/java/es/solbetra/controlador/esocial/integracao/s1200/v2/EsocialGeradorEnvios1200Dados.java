/*
 * Holds the lookup maps, parameters, entity and competence that one S-1200 generation needs. The
 * loader in this package fills the protected fields directly after using the no-argument
 * constructor. Each payroll builder then takes a copy whose fields point to the same objects, so
 * all builders read, and through the getters could change, the same maps.
 */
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data the S-1200 of the second version loads once per generation and shares among the
 * builders of each kind of payroll (monthly, advance vacation, vacation bonus): each builder is
 * created from the loaded data with the copy constructor.
 */
public class EsocialGeradorEnvios1200Dados {
	/**
	 * Every map starts empty, so a holder used before loading gives no entries rather than null
	 * maps; the loader replaces these instances with its own.
	 */
	protected Map<SrhPessoaFisicaModel, List<SrhPessoaPublicaModel>> mapPessoaPublicaPorPessoaFisica = new HashMap<>();
	protected Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula = new HashMap<>();
	protected Map<String, List<SrhOutrasContribuicoesModel>> mapOutrosVinculosPorCpf = new HashMap<>();
	protected Map<String, Set<SrhVerbaProcessoModel>> mapVerbaProcessoPorCpf = new HashMap<>();
	protected Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula = new HashMap<>();
	protected Map<Integer, MolestiaGraveEsocialVO> mapMolestiaGraveEsocialPorIdPessoaPublica = new HashMap<>();
	protected Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorMatricula = new HashMap<>();
	protected Map<String, List<SrhDiariaModel>> mapDiariasPorCpf = new HashMap<>();
	protected Map<String, List<SrhMovimentoEConsignadoModel>> mapEConsignadoPorCpf = new HashMap<>();
	/**
	 * parametrosSistema, entidade, mes and ano stay null until the loader sets them.
	 */
	protected SrhParametroModel parametrosSistema;
	protected EntidadeModel entidade;
	protected Integer mes;
	protected Integer ano;
	
	/**
	 * Protected, so only code in this package and subclasses can create an empty holder.
	 */
	protected EsocialGeradorEnvios1200Dados() {
	}

	/**
	 * Copies references only: the maps and models are shared with dados, not duplicated, so every
	 * builder sees later changes made inside those maps. A null dados fails here.
	 */
	public EsocialGeradorEnvios1200Dados(EsocialGeradorEnvios1200Dados dados) {
		this.mapPessoaPublicaPorPessoaFisica = dados.mapPessoaPublicaPorPessoaFisica;
		this.mapRescisoesPorMatricula = dados.mapRescisoesPorMatricula;
		this.mapOutrosVinculosPorCpf = dados.mapOutrosVinculosPorCpf;
		this.mapVerbaProcessoPorCpf = dados.mapVerbaProcessoPorCpf;
		this.mapLancamentosVerbasAlternativasPorMatricula = dados.mapLancamentosVerbasAlternativasPorMatricula;
		this.mapMolestiaGraveEsocialPorIdPessoaPublica = dados.mapMolestiaGraveEsocialPorIdPessoaPublica;
		this.mapAfastamentosPorMatricula = dados.mapAfastamentosPorMatricula;
		this.mapDiariasPorCpf = dados.mapDiariasPorCpf;
		this.mapEConsignadoPorCpf = dados.mapEConsignadoPorCpf;
		this.parametrosSistema = dados.parametrosSistema;
		this.entidade = dados.entidade;
		this.mes = dados.mes;
		this.ano = dados.ano;
	}

	/**
	 * The getters return the shared maps themselves, not copies.
	 */
	public Map<Integer, List<SrhAfastamentoModel>> getMapAfastamentosPorMatricula() {
		return mapAfastamentosPorMatricula;
	}

	public Map<String, List<SrhDiariaModel>> getMapDiariasPorCpf() {
		return mapDiariasPorCpf;
	}

	public Map<Integer, MolestiaGraveEsocialVO> getMapMolestiaGraveEsocialPorIdPessoaPublica() {
		return mapMolestiaGraveEsocialPorIdPessoaPublica;
	}

	public Map<String, List<SrhMovimentoEConsignadoModel>> getMapEConsignadoPorCpf() {
		return mapEConsignadoPorCpf;
	}

	public SrhParametroModel getParametrosSistema() {
		return parametrosSistema;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}
}
