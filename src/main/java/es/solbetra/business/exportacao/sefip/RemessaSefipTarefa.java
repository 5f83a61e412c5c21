/*
 * Runs as a managed task. The manager passes the session through setSessao, which must come before
 * executaTarefaGerenciada because the connection and entity come from it. The run copies the
 * screen's remittance into a new model, saves it in its own transaction and writes the saved id
 * back to the screen. It then builds the file, which is kept for getArquivoTarefa.
 */
package es.solbetra.business.exportacao.sefip;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Grava a remessa SEFIP validada na tela e gera o seu arquivo SEFIP.RE.
 */
public class RemessaSefipTarefa implements TarefaGerenciavelComConexao {

	private ExportacaoSefipEdicaoModelView edicao;
	/**
	 * Shown by getParametros after the competence label.
	 */
	private String criteriosSelecao;
	private AuxSessionModel auxSession;
	/**
	 * Null until a run has finished building the file.
	 */
	private Arquivo arquivo;

	public RemessaSefipTarefa(ExportacaoSefipEdicaoModelView edicao) {
		this.edicao = edicao;
	}

	public void setCriteriosSelecao(String criteriosSelecao) {
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao, auxSession);
			SrhRemessaSefipModel remessa = novaRemessa(edicao.getRemessa());
			// The entity comes from the session, not from the screen.
			remessa.setEntidade(conexao.buscar(EntidadeModel.class, auxSession.getCodEntidade()));
			// Only the save is transactional. A runtime failure is rolled back and rethrown, so no
			// file is built and the screen id is left unchanged.
			dao.beginTransaction();
			try {
				remessa = new GravaRemessaSefipBO(dao).gravar(remessa);
				dao.commitTransaction();
			} catch (RuntimeException e) {
				dao.rollbackTransaction();
				throw e;
			}
			// Copying the id back makes a later run update this remittance instead of inserting a
			// new one.
			edicao.getRemessa().setIdRemessaSefip(remessa.getIdRemessaSefip());
			// The file is built after the commit, on the generator's own connection, so if
			// building fails the saved remittance stays.
			arquivo = new GeradorDeArquivoExportacaoSefipBO().gerar(remessa);
		}
	}

	private SrhRemessaSefipModel novaRemessa(RemessaModelView tela) {
		SrhRemessaSefipModel remessa = new SrhRemessaSefipModel();
		// A null id here makes gravar insert, while an id from the screen makes it update.
		remessa.setIdRemessaSefip(tela.getIdRemessaSefip());
		remessa.setMes(tela.getCompetencia().getMes());
		remessa.setAno(tela.getCompetencia().getAno());
		remessa.setDataGeracao(new Date());
		if (tela.getRegistro00() != null) {
			remessa.setCodigoRecolhimento(tela.getRegistro00().getCodigoDeRecolhimento());
		}
		if (tela.getRegistro10() != null) {
			remessa.setTotalSalarioFamilia(tela.getRegistro10().getTotalSalarioFamilia());
			remessa.setTotalSalarioMaternidade(tela.getRegistro10().getTotalSalarioMaternidade());
		}
		if (tela.getRegistro12() != null && tela.getRegistro12().getValorTotalDeducao13SalarioLicencaMaternidade() != null) {
			remessa.setValorTotalDeducao13SalarioLicencaMaternidade(BigDecimal.valueOf(tela.getRegistro12().getValorTotalDeducao13SalarioLicencaMaternidade()));
		}
		return remessa;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.REMESSA_SEFIP;
	}

	@Override
	public String getParametros() {
		return "Competência: " + criteriosSelecao;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
