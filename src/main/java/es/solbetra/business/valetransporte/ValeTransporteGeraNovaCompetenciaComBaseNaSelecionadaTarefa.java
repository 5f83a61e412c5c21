/*
 * Runs as a managed task on its own Conexao, which is opened and closed inside
 * executaTarefaGerenciada. Two checks come before any write: the selected record must exist for
 * the session's entity, and the next month must not yet have a record. A single transaction then
 * finds or creates the competence model, saves the new record and copies each eligible launch with
 * its quantities; any failure rolls all of it back. The fields progresso and arquivo hold the
 * state exposed through getProgresso and getArquivoTarefa.
 */
package es.solbetra.business.valetransporte;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.valetransporte.ValeTransporte;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Creates the transport-allowance competence after the selected one, copying its launches (and
 * their quantities) of the matriculas still active and in force in the new month; the log of the
 * copy is the task's file.
 */
public class ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa implements TarefaGerenciavelComConexao {

	private Integer idValeTransporteLancamentoCompetencia;
	private Competencia competenciaBase;
	private AuxSessionModel auxSession;
	/**
	 * Percentage of launches handled so far; it stays null until the first launch is handled.
	 */
	private Integer progresso;
	/**
	 * Stays null until a generation commits.
	 */
	private Arquivo arquivo;

	public ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa(Integer idValeTransporteLancamentoCompetencia, Competencia competenciaBase) {
		this.idValeTransporteLancamentoCompetencia = idValeTransporteLancamentoCompetencia;
		this.competenciaBase = competenciaBase;
	}

	@Override
	public void executaTarefaGerenciada() {
		// try-with-resources closes the connection on every exit, including the exceptions thrown
		// below.
		try (Conexao conexao = new Conexao(auxSession)) {
			ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
			SrhValeTransporteLancamentoCompetenciaModel origem = bo.buscarValeTransporteLancamentoCompetenciaPorId(idValeTransporteLancamentoCompetencia);
			// An id of another entity is not found either, because the lookup is scoped to the
			// session's entity.
			if (origem == null) {
				throw new InconsistenciasException("Competência do Vale Transporte não encontrada.");
			}

			SrhCompetenciaModel proxima = origem.getCompetencia().getProximaCompetencia();
			// This is checked before the transaction starts, so a month that already has a record
			// fails without creating anything.
			if (bo.valeTransporteLancamentoCompetenciaJaCadastrado(proxima.getNrMesCompetencia(), proxima.getNrAnoCompetencia())) {
				throw new InconsistenciasException("A competência " + proxima.getDescricao() + " já está cadastrada no Vale Transporte.");
			}

			StringBuilder copiados = new StringBuilder();
			StringBuilder naoCopiados = new StringBuilder();
			int quantidadeCopiados = 0;
			int quantidadeNaoCopiados = 0;

			// From here to the commit, a failure undoes everything done here together: the
			// competence model if it was created, the new record, and every copy.
			conexao.beginTransaction();
			try {
				CompetenciaBO competenciaBO = new CompetenciaBO(new DaoBase(conexao, auxSession));
				// An existing competence model for the month is reused; a new one is created only
				// when none exists.
				SrhCompetenciaModel novaCompetencia = competenciaBO.getCompetencia(proxima.getNrMesCompetencia(), proxima.getNrAnoCompetencia());
				if (novaCompetencia == null) {
					novaCompetencia = competenciaBO.criarCompetenciaFutura(proxima.getNrMesCompetencia(), proxima.getNrAnoCompetencia());
				}

				SrhValeTransporteLancamentoCompetenciaModel nova = new SrhValeTransporteLancamentoCompetenciaModel();
				nova.setCompetencia(novaCompetencia);
				nova.setEntidade(auxSession.getEntidade());
				// Saved before the loop because every copy points to this record.
				bo.gravarValeTransporteLancamentoCompetencia(nova);

				int processados = 0;
				int total = origem.getListaValeTransporteLancamento().size();
				for (SrhValeTransporteLancamentoModel lancamento : origem.getListaValeTransporteLancamento()) {
					// Starts with CRLF so that each matricula appears on its own line below its
					// heading in the log.
					String identificacao = "\r\n" + lancamento.getPessoaPublica().getMatricula() + " - " + lancamento.getPessoaPublica().getNome();
					String motivo = motivoParaNaoCopiar(lancamento, novaCompetencia);
					if (motivo == null) {
						copiar(lancamento, nova, bo, conexao);
						copiados.append(identificacao);
						quantidadeCopiados++;
					} else {
						naoCopiados.append(identificacao).append(" (").append(motivo).append(")");
						quantidadeNaoCopiados++;
					}
					processados++;
					// Integer percentage: after 3 of 8 launches it is 300 / 8 = 37. The loop only
					// runs when the list is non-empty, so total is at least 1 here.
					progresso = processados * 100 / total;
				}
				conexao.commitTransaction();
			} catch (Exception e) {
				conexao.rollbackTransaction();
				throw new ExceptionBusiness("Erro ao gerar a competência do Vale Transporte.", e);
			}

			// Built only after the commit, so a rolled-back run leaves arquivo null.
			StringBuilder log = new StringBuilder();
			log.append("Geração da competência ").append(proxima.getDescricao()).append(" do Vale Transporte com base em ").append(origem.getCompetencia().getDescricao());
			log.append("\r\n\r\nLançamentos copiados - ").append(quantidadeCopiados).append(copiados);
			log.append("\r\n\r\nLançamentos não copiados - ").append(quantidadeNaoCopiados).append(naoCopiados);
			// The file name carries the unpadded month number and the year, and the log is encoded
			// as UTF-8.
			arquivo = new Arquivo("ValeTransporte_" + proxima.getNrMesCompetencia() + "_" + proxima.getNrAnoCompetencia() + ".txt", log.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Why a launch is not carried to the new competence: a termination before it starts or a
	 * validity that ended before it; null when it is carried.
	 */
	private String motivoParaNaoCopiar(SrhValeTransporteLancamentoModel lancamento, SrhCompetenciaModel novaCompetencia) {
		Date primeiroDia = novaCompetencia.getPrimeiroDia();
		// Terminations are checked first, so a matricula that is both terminated and out of
		// validity is reported by its termination. The first termination found before the first
		// day is the one named.
		if (lancamento.getPessoaPublica().getRescisoes() != null) {
			for (SrhRescisaoModel rescisao : lancamento.getPessoaPublica().getRescisoes()) {
				// The check is strictly before the first day, so a termination on the first day of
				// the new competence still lets the launch be copied.
				if (rescisao.getDtRescisao() != null && rescisao.getDtRescisao().before(primeiroDia)) {
					return "rescisão em " + TreatDate.formatar(rescisao.getDtRescisao());
				}
			}
		}
		// A validity ending on the new competence's first day still allows the copy, and a null
		// end date never blocks it.
		if (lancamento.getDataFimVigencia() != null && lancamento.getDataFimVigencia().before(primeiroDia)) {
			return "vigência encerrada em " + TreatDate.formatar(lancamento.getDataFimVigencia());
		}
		return null;
	}

	private void copiar(SrhValeTransporteLancamentoModel lancamento, SrhValeTransporteLancamentoCompetenciaModel nova, ValeTransporteLancamentoBO bo, Conexao conexao) {
		SrhValeTransporteLancamentoModel copia = new SrhValeTransporteLancamentoModel();
		// The copy shares the matricula and gets the session's entity and the new record; its
		// validity dates, ferias, feriados, licença-prêmio, considerar and cartao come from the
		// source.
		copia.setPessoaPublica(lancamento.getPessoaPublica());
		copia.setEntidade(auxSession.getEntidade());
		copia.setValeTransporteLancamentoCompetencia(nova);
		copia.setDataInicioVigencia(lancamento.getDataInicioVigencia());
		copia.setDataFimVigencia(lancamento.getDataFimVigencia());
		copia.setFerias(lancamento.getFerias());
		copia.setFeriados(lancamento.getFeriados());
		copia.setLicencaPremio(lancamento.getLicencaPremio());
		copia.setConsiderar(lancamento.getConsiderar());
		copia.setCartao(lancamento.getCartao());
		copia.setQuantidadeTotalDias(lancamento.getQuantidadeTotalDias());
		// ValeTransporte recomputes the total of days for the new competence record, and the
		// result replaces the source's value before saving.
		copia.setQuantidadeTotalDias(new ValeTransporte(auxSession).definirQuantidadeTotalDeDias(copia, nova, conexao));
		// Saved first so that the quantity rows below can point to the persisted copy.
		copia = bo.gravarValeTransporteLancamento(copia);

		if (lancamento.getListaValeTransporteLancamentoQuantidade() != null) {
			for (SrhValeTransporteLancamentoQuantidadeModel quantidade : lancamento.getListaValeTransporteLancamentoQuantidade()) {
				SrhValeTransporteLancamentoQuantidadeModel copiaQuantidade = new SrhValeTransporteLancamentoQuantidadeModel();
				copiaQuantidade.setValeTransporteLancamento(copia);
				copiaQuantidade.setValeTransporte(quantidade.getValeTransporte());
				copiaQuantidade.setQuantidadePorDia(quantidade.getQuantidadePorDia());
				// The value comes from the transport as it is now, not from the source quantity
				// row.
				copiaQuantidade.setValorCriacao(quantidade.getValeTransporte().getValor());
				conexao.inserir(copiaQuantidade);
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.VALE_TRANSPORTE_NOVA_COMPETENCIA;
	}

	@Override
	public String getParametros() {
		// Describes the task by the base competence given at construction, not by the loaded
		// record.
		return "Vale Transporte - gerar nova competência com base em " + competenciaBase.porExtenso();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// Must be called before executaTarefaGerenciada, which relies on auxSession for the
		// connection, the entity and every lookup.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
