/*
 * Drives a screen that updates resolved references over a competence range; the only handled
 * movement is overtime. carregarTela fills a missing start competence with the entity's earliest
 * calculated one and a missing end with the implantation competence, then loads the overtime
 * options. validar reports missing or mismatched fields, and processar hands the form to
 * AtualizarReferenciaResolvidaTarefa on a new thread. atualizarReferenciaResolvida delegates to
 * AtualizarReferenciaResolvidaHoraExtra. Every query is scoped by the entity code of the
 * constructor's AuxSessionModel.
 */
package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.tabelas.tipohoraextra.bo.TipoHoraExtraBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TipoMovimentoReferenciaResolvidaType;

import java.util.ArrayList;
import java.util.List;

public class AtualizarReferenciaResolvidaControlador {

	private AuxSessionModel auxSession;

	public AtualizarReferenciaResolvidaControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * A null model view is replaced by an empty one. A competence is replaced as a whole when
	 * either its month or its year is missing, so a half-filled start or end is overwritten.
	 */
	public AtualizarReferenciaResolvidaModelView carregarTela(AtualizarReferenciaResolvidaModelView modelView) {
		if (modelView == null) {
			modelView = new AtualizarReferenciaResolvidaModelView();
		}
		
		try(Conexao conexao = new Conexao(this.auxSession)){
			
			if(modelView.getMesIni() == null || modelView.getAnoIni() == null) {
				// Left empty if the entity has no calculations yet.
				SrhCompetenciaModel competenciaInicial = obterCompetenciaInicial(conexao);
				if(competenciaInicial != null) {
					modelView.setAnoIni(competenciaInicial.getNrAnoCompetencia());
					modelView.setMesIni(competenciaInicial.getNrMesCompetencia());
				}
			}
			if(modelView.getMesFim() == null || modelView.getAnoFim() == null) {
				// The end defaults to the implantation competence held in the system parameters.
				SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();
				modelView.setAnoFim(parametros.getCompetenciaImplantacao().getNrAnoCompetencia());
				modelView.setMesFim(parametros.getCompetenciaImplantacao().getNrMesCompetencia());
			}
			
			// The options are reloaded on every call, even when both competences were already set.
			modelView.setOpcoesTipoMovimento(obterListaTipoMovimento(conexao));
		}
		
		return modelView;
	}
	
	/**
	 * Builds one option per overtime type, sorted ascending by id. The value joins the id, "#" and
	 * the upper-cased name of HORA_EXTRA. The label joins code and name, so a type with code HE50
	 * and name Noturna shows as "HE50 - Noturna".
	 */
	public List<OpcaoParaSelect> obterListaTipoMovimento(Conexao conexao) {
		List<OpcaoParaSelect> lista = new ArrayList<OpcaoParaSelect>();
		
		List<SrhTipoHoraExtraModel> listTipoHoraExtra = new TipoHoraExtraBO(conexao, auxSession).getAllTiposHoraExtra(); 
		for(SrhTipoHoraExtraModel tipoHoraExtraModel : Ordenador.ordenarAsc(listTipoHoraExtra, new String[]{"idTipoHoraExtra"})) {
			lista.add(new OpcaoParaSelect(tipoHoraExtraModel.getIdTipoHoraExtra() + "#" + TipoMovimentoReferenciaResolvidaType.HORA_EXTRA.getName().toUpperCase(), tipoHoraExtraModel.getCodigo() + " - " + tipoHoraExtraModel.getNome()));
		}
		
		return lista;
	}

	/**
	 * The earliest competence is the one with the lowest id among the entity's calculations, not
	 * the lowest year and month.
	 */
	private SrhCompetenciaModel obterCompetenciaInicial(Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT calculo.competencia FROM SrhCalculoModel calculo");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
		consulta.concatenar(" AND competencia.idCompetencia = (");
		consulta.concatenar("   SELECT MIN(c.competencia.idCompetencia) FROM SrhCalculoModel c");
		consulta.concatenar("   JOIN c.competencia cp ");
		consulta.concatenar("   JOIN cp.entidade et ");
		consulta.concatenar("   WHERE et.codEntidade = :codEntidade");
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return (SrhCompetenciaModel) conexao.buscarResultadoUnico(consulta);
	}
	
	public void processar(AtualizarReferenciaResolvidaModelView modelView) {
		AtualizarReferenciaResolvidaTarefa tarefa = new AtualizarReferenciaResolvidaTarefa(modelView);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * Returns null when overtime is not selected, so callers must handle the absence of a file.
	 */
	public Arquivo atualizarReferenciaResolvida(AtualizarReferenciaResolvidaModelView modelView) {

		if (modelView.isSelecionadoHoraExtra()) {
			return new AtualizarReferenciaResolvidaHoraExtra(auxSession).processarHorasExtras(modelView);
		}

		return null;
	}

	/**
	 * Collects every problem rather than stopping at the first one. The verba type check runs only
	 * when a verba number is present and overtime is selected.
	 */
	public EsMensagens validar(AtualizarReferenciaResolvidaModelView modelView) {
		EsMensagens esMensagens = new EsMensagens();
		
		if(modelView.getAnoIni() == null || modelView.getMesIni() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência Inicial");
		}
		if(modelView.getAnoFim() == null || modelView.getMesFim() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Competência Final");
		}
		
		if(TreatNull.getString(modelView.getTipoMovimento()).isEmpty()) {
			esMensagens.adicionarNovoErroNaoNulo("Movimento");
		}
		
		if(modelView.getNrVerba() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Verba");
		}
		
		// "VlHorasExtrasMes" is the formula text matched to recognise an overtime verba.
		if(modelView.getNrVerba() != null && modelView.isSelecionadoHoraExtra() && !isVerbaSelecionadaCorrespondeAoTipoMovimentoSelecionado(modelView.getNrVerba(), "VlHorasExtrasMes")) {
			esMensagens.adicionarNovoErro("A verba ["+modelView.getNrVerba()+"] não é uma verba de hora extra.");
		} 
		
		return esMensagens;
	}

	/**
	 * Returns true when the entity has a verba with this number whose upper-cased formula
	 * description matches the upper-cased text through the LIKE parameter. It opens its own
	 * connection for the lookup.
	 */
	private boolean isVerbaSelecionadaCorrespondeAoTipoMovimentoSelecionado(Integer nrVerba,String dsVerbaFormula) {
		
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
		consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
		consulta.concatenar(" AND verba.nrVerba = :nrVerba");
		consulta.concatenar(" AND UPPER(verba.dsVerbaFormula) LIKE :dsVerbaFormula");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("nrVerba", nrVerba);
		consulta.adicionarParametroLikeFull("dsVerbaFormula", dsVerbaFormula.toUpperCase());
		
		try(Conexao conexao = new Conexao(auxSession)){
			SrhVerbaModel verba = (SrhVerbaModel) conexao.buscarResultadoUnico(consulta);
			if(verba == null) {
				return false;
			} else {
				return true;
			}
		}
	}

}
