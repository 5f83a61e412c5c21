/*
 * Backs the SEFIP remittance screens: searching remittances by month and year, opening a new or
 * existing one, deleting, generating the file, and saving. It holds one DAO and one BuscaSefipBO
 * for all calls, though several helpers create a fresh BuscaSefipBO on the same DAO. Saving
 * validates the form and then hands the remittance to a task run on a new thread instead of
 * writing it directly. Month 13 stands for the thirteenth-salary remittance; lookups map it to
 * competence 12 of the same year, and it zeroes the family and maternity totals.
 */
package es.solbetra.controlador.exportacao.sefip;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.exportacao.sefip.BuscaSefipBO;
import es.solbetra.business.exportacao.sefip.GeradorDeArquivoExportacaoSefipBO;
import es.solbetra.business.exportacao.sefip.GravaRemessaSefipBO;
import es.solbetra.business.exportacao.sefip.RemessaSefipTarefa;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipListagemModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.Registro10ModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.exportacao.sefip.CompetenciaSefip;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExportacaoSefipControlador {

	private DaoBase dao;
	private BuscaSefipBO buscaSefipBO;

	public ExportacaoSefipControlador(DaoBase dao) {
		this.dao = dao;
		this.buscaSefipBO = new BuscaSefipBO(this.dao);
	}

	
	/*---------------------------------- Telas -----------------------------------*/

	public ExportacaoSefipEdicaoModelView deletar(ExportacaoSefipEdicaoModelView edicao) {
		// The remittance is loaded before the transaction begins, so only the delete itself is
		// covered by commit and rollback.
		SrhRemessaSefipModel remessa = buscarRemessaPorId(edicao.getRemessa().getIdRemessaSefip());

		dao.beginTransaction();
		try {
			new GravaRemessaSefipBO(dao).deletar(remessa);
			dao.commitTransaction();
		} catch(Exception e) {
			e.printStackTrace();
			dao.rollbackTransaction();
			// Any failure rolls back, then is rethrown wrapped; on success the caller receives
			// null rather than the view.
			throw new ExceptionBusiness("Erro ao tentar deletar a remessa", e);
		}
		
		return null;
	}
	
	public ExportacaoSefipEdicaoModelView editar(ExportacaoSefipEdicaoModelView edicao) {
		if (edicao == null) { //se for nulo é porque eu estou cadastrando
			edicao = new ExportacaoSefipEdicaoModelView();
			edicao.setRemessa(carregarValoresPadrao(false));
			edicao.setEditando(true);
		} else if (edicao.getRemessa() != null && edicao.getRemessa().getIdRemessaSefip() != null) { //se tiver id é porque eu estou editando
			// An existing remittance is reloaded from the database by id and opened read-only; a
			// view with no remittance or no id is returned unchanged.
			edicao.setRemessa(carregarPorIdRemessa(edicao.getRemessa().getIdRemessaSefip()));
			edicao.setEditando(false);
		}
		return edicao;
	}
	
	public ExportacaoSefipEdicaoModelView gerarArquivo(ExportacaoSefipEdicaoModelView edicao) {
		SrhRemessaSefipModel remessa = buscarRemessaPorId(edicao.getRemessa().getIdRemessaSefip());
		
		GeradorDeArquivoExportacaoSefipBO geraradorDeArquivoExportacaoSefipBO = new GeradorDeArquivoExportacaoSefipBO();
		try {
			// Generation failures are not thrown; their message is added to the view's messages
			// and the view is returned.
			edicao.setArquivo(geraradorDeArquivoExportacaoSefipBO.gerar(remessa));
		} catch (Exception e) {
			e.printStackTrace();
			edicao.getEsMensagens().adicionarNovoErro(e.getMessage());
		}
		
		return edicao;
	}
	
	public ExportacaoSefipEdicaoModelView gravar(ExportacaoSefipEdicaoModelView edicao) {
		// Only new remittances can be saved; a view whose remittance already has an id gets an
		// error message and nothing else happens.
		if (edicao.getRemessa().getIdRemessaSefip() != null) {
			edicao.getEsMensagens().adicionarNovoErro("Operação de atualização ainda não suportada");
			return edicao;
		}

		if (edicao.getRemessa().getCompetencia().getMes() == 13) { // a 13a competencia deve vir zerada
			edicao.getRemessa().getRegistro10().setTotalSalarioFamilia(BigDecimal.ZERO);
			edicao.getRemessa().getRegistro10().setTotalSalarioMaternidade(BigDecimal.ZERO);
		}
		
		EsMensagens resultadoDaValidacao = validar(edicao);
		edicao.getEsMensagens().adicionar(resultadoDaValidacao);
		// The task is started only when validation produced no warning and no error; warnings
		// alone also block it.
		if (!resultadoDaValidacao.contemAvisoOuErro()) {
			// The task runs on a new thread, so this returns before the remittance is recorded.
			edicao = enviarParaGerenciadorDeTerefas(edicao);
		}
		return edicao;
	}
	
	public ExportacaoSefipListagemModelView pesquisar(ExportacaoSefipListagemModelView listagem) {
		if (listagem == null) { //sem parâmetros, usa a competência corrente
			listagem = new ExportacaoSefipListagemModelView();
			Competencia competencia = new Competencia(dao.getAuxSession().getNrExercicioCorrente(), dao.getAuxSession().getNrMesCorrente());
			listagem.setParametroMes(competencia.getMes());
			listagem.setParametroAno(competencia.getAno());
		}

		// Uses the month and year in the listing, which a non-null listing must already carry.
		List<SrhRemessaSefipModel> remessas = new BuscaSefipBO(dao).buscarPorMesAno(listagem.getParametroMes(), listagem.getParametroAno());
		List<RemessaModelView> remessasMv = new ExportacaoSefipAdapter(dao).deEntidadeParaMV(remessas);
		listagem.setRegistros(remessasMv);
		return listagem;
	}

	
	/*---------------------------------- Métodos Auxiliares para os métodos acima ------------------------*/

	private SrhRemessaSefipModel buscarRemessaPorId(Integer idRemessaSefip) {
		return new BuscaSefipBO(dao).buscarPorIdRemessa(idRemessaSefip);
	}
	
	private RemessaModelView carregarPorIdRemessa(Integer idRemessaSefip) {
		SrhRemessaSefipModel remessa = buscarRemessaPorId(idRemessaSefip);
		return new RemessaModelView(remessa);
	}
	
	/**
	 * Builds the defaults for a new remittance by copying the most recent one, if any, as a
	 * template. The id is then cleared so it is saved as new, and the competence is set to the
	 * session's current month. Finally the record 10 totals and the record 12 deduction are
	 * recomputed for that competence.
	 */
	private RemessaModelView carregarValoresPadrao(boolean ehRemessaDecimoTerceiro) {
		Competencia competencia = new Competencia(dao.getAuxSession().getNrExercicioCorrente(), dao.getAuxSession().getNrMesCorrente());
		
		RemessaModelView remessa = new RemessaModelView();
		SrhRemessaSefipModel ultimaRemessa = new BuscaSefipBO(dao).buscarUltimaRemessa();
		if (ultimaRemessa != null) {
			remessa = new RemessaModelView(ultimaRemessa);
		} else {
			remessa = new RemessaModelView();
		}
		
		remessa.setIdRemessaSefip(null);
		remessa.setCompetencia(new CompetenciaSefip(competencia));
		remessa = calcularValoresRegistro10(remessa);
		remessa.getRegistro12().setValorTotalDeducao13SalarioLicencaMaternidade(obterValorSalarioMaternidadeDecimo(pegarSrhCompetencia(remessa.getCompetencia()), ehRemessaDecimoTerceiro));
		return remessa;
	}

	/**
	 * Recomputes the totals when the user picks another competence. For mes 13, the lookup uses
	 * competence 12 of the same year. Both record 10 totals then stay zero, and record 12 receives
	 * the thirteenth-salary maternity deduction.
	 */
	public RemessaModelView obterValorDefaultAlterouCompetenciaAjax(Integer mes, Integer ano) {
		Boolean ehRemessaDecimoTerceiro = false;
		RemessaModelView modelView = new RemessaModelView();
		BigDecimal totalSalarioFamilia = BigDecimal.ZERO;
		BigDecimal totalSalarioMaternidade = BigDecimal.ZERO;
		
		if (mes > 12 ) {
			mes = 12;
			ehRemessaDecimoTerceiro = true;
		}
		SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(mes, ano);
		if (!ehRemessaDecimoTerceiro) {
			totalSalarioFamilia = buscaSefipBO.getVlTotalSalarioFamiliaRPGS(competencia);
			totalSalarioMaternidade = buscaSefipBO.getVlTotalVerbaPorTipoCodigo(competencia, getListTiposCalculosSalarioMaternidade(), null);
		}
		
		modelView.getRegistro10().setTotalSalarioFamilia(totalSalarioFamilia);
		modelView.getRegistro10().setTotalSalarioMaternidade(totalSalarioMaternidade);
		modelView.getRegistro12().setValorTotalDeducao13SalarioLicencaMaternidade(obterValorSalarioMaternidadeDecimo(competencia, ehRemessaDecimoTerceiro));
		return modelView;
	}

	/**
	 * Exactly one of the two amounts is queried and the other stays zero. A thirteenth remittance
	 * sums DECIMO_2A_PARCELA calculations with no rescission group. Any other month sums RESCISAO
	 * calculations limited to the DECIMO rescission group. The sum is returned as a Double.
	 */
	private Double obterValorSalarioMaternidadeDecimo(SrhCompetenciaModel competencia, boolean ehRemessaDecimoTerceiro) {
		List<TpCalculoType> listTiposCalculos = new ArrayList<TpCalculoType>();
		BigDecimal valorSalarioMaternidadeDecimoTerceiro = BigDecimal.ZERO;
		BigDecimal valorSalarioMaternidadeDecimoTerceiroRescisao = BigDecimal.ZERO;
		if (ehRemessaDecimoTerceiro) {
			listTiposCalculos.add(TpCalculoType.DECIMO_2A_PARCELA);
			valorSalarioMaternidadeDecimoTerceiro = buscaSefipBO.getVlTotalVerbaPorTipoCodigo(
					competencia,
					listTiposCalculos,
					null);
		} else {
			listTiposCalculos = new ArrayList<TpCalculoType>();
			listTiposCalculos.add(TpCalculoType.RESCISAO);
			valorSalarioMaternidadeDecimoTerceiroRescisao = buscaSefipBO.getVlTotalVerbaPorTipoCodigo(
					competencia, 
					listTiposCalculos,
					TpGrupoVerbaRescisaoType.DECIMO);
		}
		
		BigDecimal total = valorSalarioMaternidadeDecimoTerceiro.add(valorSalarioMaternidadeDecimoTerceiroRescisao);
		return total.doubleValue();
	}

	/**
	 * Mutates the view's record 10 in place and returns the same view. Family pay is zero when
	 * ocultaSalarioFamilia says so. Maternity pay is zero only for a thirteenth remittance;
	 * otherwise it sums MENSAL and DECIMO_2A_PARCELA_COMP calculations.
	 */
	private RemessaModelView calcularValoresRegistro10(RemessaModelView remessa) {
		Registro10ModelView registro10 = remessa.getRegistro10();
		SrhCompetenciaModel srhCompetencia = pegarSrhCompetencia(remessa.getCompetencia());
		
		if (ocultaSalarioFamilia(remessa)) {
			registro10.setTotalSalarioFamilia(BigDecimal.ZERO);
		} else {
			registro10.setTotalSalarioFamilia(buscaSefipBO.getVlTotalSalarioFamiliaRPGS(srhCompetencia));
		}
		
		if (remessa.ehDecimoTerceiro()) {
			registro10.setTotalSalarioMaternidade(BigDecimal.ZERO);
		} else {
			registro10.setTotalSalarioMaternidade(buscaSefipBO.getVlTotalVerbaPorTipoCodigo(srhCompetencia, getListTiposCalculosSalarioMaternidade(), null));
		}
		
		return remessa;
	}

	/**
	 * Returns a new list on each call with the two calculation types summed for maternity pay;
	 * both record 10 paths share it.
	 */
	private List<TpCalculoType> getListTiposCalculosSalarioMaternidade() {
		List<TpCalculoType> listTiposCalculos = new ArrayList<TpCalculoType>();
		listTiposCalculos.add(TpCalculoType.MENSAL);
		listTiposCalculos.add(TpCalculoType.DECIMO_2A_PARCELA_COMP);
		return listTiposCalculos;
	}

	private SrhCompetenciaModel pegarSrhCompetencia(CompetenciaSefip competencia) {
		CompetenciaBO competenciaBO = new CompetenciaBO(dao);
		Integer mes = competencia.getMes();
		if (mes > 12 ) {
			//se a competencia for o 13o, então devo buscar a competencia 12/ano
			mes = 12;
		}
		SrhCompetenciaModel srhCompetencia = competenciaBO.getCompetencia(mes, competencia.getAno());
		return srhCompetencia;
	}

	private boolean ocultaSalarioFamilia(RemessaModelView remessa) {
		if (remessa.ehDecimoTerceiro()) {
			return true;
		}
		
		// Collection codes for which the family-pay total is zeroed.
		List<Integer> codigosParaNaoMostrar = Arrays.asList(
			145, 307, 327, 345, 640, 650, 660
		);
		// contains compares by Integer equality, so a null code simply fails the test and the
		// total is queried.
		if (codigosParaNaoMostrar.contains(remessa.getRegistro00().getCodigoDeRecolhimento())) {
			return true;
		}
		return false;
	}
	
	private ExportacaoSefipEdicaoModelView enviarParaGerenciadorDeTerefas(ExportacaoSefipEdicaoModelView edicao) {
		RemessaSefipTarefa remessaSefipTask = new RemessaSefipTarefa(edicao);
		// The selection criteria shown for the task come from the competence written out in words.
		remessaSefipTask.setCriteriosSelecao(edicao.getRemessa().getCompetencia().porExtenso());
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(remessaSefipTask, this.dao);
		gerenciador.executaTarefaEmNovaThread();
		return edicao;
	}

	private EsMensagens validar(ExportacaoSefipEdicaoModelView edicao) {
		// Builds a new validator on the shared DAO for each call.
		return new ValidaCamposDaTela(dao).validar(edicao);
	}

	
	
}
