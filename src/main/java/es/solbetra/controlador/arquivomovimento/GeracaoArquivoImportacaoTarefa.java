/*
 * Runs as a managed task that replaces one bank's consignment file for a competência. setSessao
 * must come first, because executaTarefaGerenciada opens its connection with that session. The run
 * checks the upload, looks up the competência and the bank, and then works inside one transaction.
 * In that transaction it deletes the earlier file of the same bank and competência, inserts a new
 * file record and inserts one consignação per valid line. Skipped lines and totals go into a UTF-8
 * log that getArquivoTarefa returns after a successful run.
 */
package es.solbetra.controlador.arquivomovimento;

import static es.solbetra.controlador.util.ArquivoTextoImportacao.campo;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.decimal;
import static es.solbetra.controlador.util.ArquivoTextoImportacao.inteiro;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.controlador.movimento.consiginacao.FormularioConsignacaoBanco;
import es.solbetra.controlador.util.ArquivoTextoImportacao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.consignacao.SrhArquivoMovimentoConsigBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpArquivoMovimentoConsignacaoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Imports a bank's consignment file for the competência: the discounts the bank asks the entity to
 * make in the payroll. The file is text (UTF-8 or ISO-8859-1), one discount a line, fields
 * separated by ";":
 * MATRÍCULA;SEQUENCIAL;DESCRIÇÃO;VALOR
 * (the value as 1234,56 or 1234.56; blank lines and a heading line are skipped). The file of the
 * bank and competência is recorded with its discounts, replacing one imported before; lines of
 * unknown registrations or without a positive value are left out and listed in the task's log.
 */
public class GeracaoArquivoImportacaoTarefa implements TarefaGerenciavelComConexao {

	private FormularioConsignacaoBanco formulario;
	/**
	 * Set by setSessao; executaTarefaGerenciada needs it to open the connection, so the session
	 * must be set before the task runs.
	 */
	private AuxSessionModel auxSession;
	/**
	 * The log of the last run; it stays null until executaTarefaGerenciada finishes without an
	 * exception.
	 */
	private Arquivo arquivo;

	public GeracaoArquivoImportacaoTarefa(FormularioConsignacaoBanco formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Checked before any connection is opened, so a missing upload fails without touching the
		// database.
		if (formulario.getArquivo() == null || formulario.getArquivo().getConteudoArquivo() == null) {
			throw new InconsistenciasException("O arquivo de consignação deve ser informado.");
		}
		StringBuilder log = new StringBuilder("Importação de Consignação Banco\r\n");
		// Skipped lines are collected apart from the log so they can be appended after the totals.
		StringBuilder inconsistencias = new StringBuilder();
		int gravados = 0;
		// Counts data lines only; while it is zero, a first field that is not all digits marks a
		// heading line to skip.
		int lidos = 0;

		// The try-with-resources closes the connection even when a lookup or the import throws.
		try (Conexao conexao = new Conexao(auxSession)) {
			// The competência is looked up by the month's value and the year taken from the form.
			SrhCompetenciaModel competencia = new CompetenciaBO(auxSession, conexao).getCompetencia(formulario.getMesCompetencia().getValue(), formulario.getAnoCompetencia());
			if (competencia == null) {
				throw new InconsistenciasException("Competência " + formulario.getMesCompetencia().getValue() + "/" + formulario.getAnoCompetencia() + " não cadastrada.");
			}
			BancoModel banco = conexao.buscar(BancoModel.class, formulario.getTpBancoConsignacao());
			if (banco == null) {
				throw new InconsistenciasException("Banco " + formulario.getTpBancoConsignacao() + " não cadastrado.");
			}
			log.append("Banco: ").append(banco.getCodBanco()).append(" - ").append(banco.getNome()).append("\r\n");
			log.append("Competência: ").append(competencia.getDescricao()).append("\r\n");

			SrhPessoaPublicaBO pessoaPublicaBO = new SrhPessoaPublicaBO(new DaoBase(conexao, auxSession));
			// Everything from deleting the old file to the last insert is one transaction, so a
			// RuntimeException anywhere leaves the earlier imported file and its consignações in
			// place.
			conexao.beginTransaction();
			try {
				// Runs before the new file is inserted; otherwise the query, which matches on
				// competência, bank and type, would also find and delete the new record.
				excluirArquivoAnterior(conexao, competencia, banco);
				SrhArquivoMovimentoConsigBancoModel arquivoConsignacao = new SrhArquivoMovimentoConsigBancoModel();
				arquivoConsignacao.setTipo(TpArquivoMovimentoConsignacaoType.BANCOENTIDADE);
				arquivoConsignacao.setCompetencia(competencia);
				arquivoConsignacao.setBanco(banco);
				// Each consignação below points to the instance that inserir returns.
				arquivoConsignacao = conexao.inserir(arquivoConsignacao);

				String[] linhas = ArquivoTextoImportacao.linhas(formulario.getArquivo().getConteudoArquivo());
				for (int i = 0; i < linhas.length; i++) {
					String linha = linhas[i].trim();
					// The -1 limit keeps trailing empty fields, so "123;1;;" still splits into
					// four fields.
					String[] campos = linha.split(";", -1);
					// Blank lines are skipped before counting. The heading test applies only
					// before the first counted line: "MATRICULA;SEQ;DESC;VALOR" as the first line
					// is skipped, but a later line with a non-numeric first field is counted and
					// goes on to the registration lookup.
					if (linha.isEmpty() || (lidos == 0 && !campo(campos, 0).matches("\\d+"))) {
						continue;
					}
					lidos++;
					Integer matricula = inteiro(campo(campos, 0));
					BigDecimal valor = decimal(campo(campos, 3));
					SrhPessoaPublicaModel pessoaPublica = matricula == null ? null : pessoaPublicaBO.getPessoaPublicaByMatricula(matricula);
					if (pessoaPublica == null) {
						// The number is the 1-based position in the file, with blank and heading
						// lines included, e.g. the third physical line is reported as "Linha 3".
						inconsistencias.append("Linha ").append(i + 1).append(" - matrícula não encontrada -> ").append(linha).append("\r\n");
						continue;
					}
					// The registration is checked first, so a line with both problems is reported
					// only as an unknown registration. Zero is refused like a negative value,
					// because signum is 0 for 0,00.
					if (valor == null || valor.signum() <= 0) {
						inconsistencias.append("Linha ").append(i + 1).append(" - valor inválido -> ").append(linha).append("\r\n");
						continue;
					}
					SrhConsignacaoBancoModel consignacao = new SrhConsignacaoBancoModel();
					consignacao.setArquivo(arquivoConsignacao);
					consignacao.setPessoaPublica(pessoaPublica);
					// The sequential and the description are stored as read, without any check.
					consignacao.setRegSequencial(inteiro(campo(campos, 1)));
					consignacao.setDescricao(campo(campos, 2));
					consignacao.setValor(valor);
					conexao.inserir(consignacao);
					gravados++;
				}
				// Commits only after every line has been processed, so a partial import is never
				// committed.
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				// Rethrown after the rollback so the task manager sees the failure; in that case
				// arquivo is not assigned.
				throw e;
			}
		}

		// Written after the connection is closed. For example, a heading plus three lines, one of
		// them with an unknown registration, logs 3 lines read and 2 consignações recorded.
		log.append("Linhas lidas: ").append(lidos).append("\r\n");
		log.append("Consignações gravadas: ").append(gravados).append("\r\n");
		if (inconsistencias.length() > 0) {
			log.append("\r\nInconsistências:\r\n").append(inconsistencias);
		}
		// The log is always stored under the same file name, encoded as UTF-8.
		arquivo = new Arquivo("Importacao_Consignacao_Banco.txt", log.toString().getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private void excluirArquivoAnterior(Conexao conexao, SrhCompetenciaModel competencia, BancoModel banco) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhArquivoMovimentoConsigBancoModel.class);
		consulta.concatenar(" SELECT arquivo FROM SrhArquivoMovimentoConsigBancoModel arquivo ");
		consulta.concatenar(" WHERE arquivo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND arquivo.banco.codBanco = :codBanco ");
		consulta.concatenar(" AND arquivo.tipo = :tipo ");
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("codBanco", banco.getCodBanco());
		consulta.adicionarParametro("tipo", TpArquivoMovimentoConsignacaoType.BANCOENTIDADE);
		// The results are cast from an untyped list, which is why the method carries
		// @SuppressWarnings("unchecked").
		for (SrhArquivoMovimentoConsigBancoModel anterior : (List<SrhArquivoMovimentoConsigBancoModel>) conexao.buscar(consulta)) {
			ConsultaComParametros consignacoes = new ConsultaComParametros(SrhConsignacaoBancoModel.class);
			consignacoes.concatenar(" SELECT consignacao FROM SrhConsignacaoBancoModel consignacao ");
			consignacoes.concatenar(" WHERE consignacao.arquivo.idArquivoMovimento = :idArquivo ");
			consignacoes.adicionarParametro("idArquivo", anterior.getIdArquivoMovimento());
			for (SrhConsignacaoBancoModel consignacao : (List<SrhConsignacaoBancoModel>) conexao.buscar(consignacoes)) {
				conexao.excluir(consignacao);
			}
			conexao.excluir(anterior);
		}
		conexao.flush();
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.IMPORTACAO_CONSIGNACAO_BANCO;
	}

	@Override
	public String getParametros() {
		// A missing month becomes an empty string, so the description can be built before
		// validation. A null bank or year is concatenated as the text "null".
		return "Importação de Consignação Banco - Banco: " + formulario.getTpBancoConsignacao() + " - Competência: "
				+ (formulario.getMesCompetencia() == null ? "" : formulario.getMesCompetencia().getValue()) + "/" + formulario.getAnoCompetencia();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// This task reports no progress figure.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The cast means any ISessao that is not an AuxSessionModel fails here with a
		// ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
