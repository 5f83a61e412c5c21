/*
 * Exports the competência's co-participation launches as CSV. It scopes the form to the session's
 * entity, runs the search with the form's filters, and writes one CRLF-terminated line per launch,
 * encoded as UTF-8.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.movimentoverbacoparticipacao.MovimentoVerbaCoparticipacaoBO;
import es.solbetra.controlador.movimentoverbacoparticipacao.FormularioMovimentoVerbaCoparticipacaoListagem;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;

import java.nio.charset.StandardCharsets;

/**
 * The co-participation launches of the listed competência as a CSV in the layout the import reads
 * (see CoparticipacaoPlanoSaudeImportacaoParser), with a heading line and the name of each
 * registration at the end of the line.
 */
public class CoparticipacaoPlanoSaudeArquivoCsv {

	private AuxSessionModel auxSession;

	public CoparticipacaoPlanoSaudeArquivoCsv(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public Arquivo gerarArquivoCsv(Conexao conexao, FormularioMovimentoVerbaCoparticipacaoListagem formulario) {
		// This changes the caller's form, so the entity filter stays set after the export.
		formulario.setCodEntidade(auxSession.getCodEntidade());
		// Shares the parser's separator, so an exported file can be read back by the import.
		String s = CoparticipacaoPlanoSaudeImportacaoParser.SEPARADOR;
		StringBuilder csv = new StringBuilder();
		// The heading's first field is not a number, so the parser skips it as a heading.
		csv.append("Mês").append(s).append("Ano").append(s).append("Tipo de Cálculo").append(s).append("Matrícula").append(s).append("CPF").append(s)
				.append("Código do Plano de Saúde").append(s).append("Valor").append(s).append("Nome").append("\r\n");

		// Assumes every launch has a competência and a public person; if either is missing, the
		// lines below throw NullPointerException.
		for (SrhMovimentoCoparticipacaoModel movimento : new MovimentoVerbaCoparticipacaoBO(conexao).buscarMovimentoCoparticipacaoPaginado(formulario, null, null, true).getRegistros()) {
			csv.append(movimento.getCompetencia().getNrMesCompetencia()).append(s);
			csv.append(movimento.getCompetencia().getNrAnoCompetencia()).append(s);
			// Writes the constant name of the calculation kind, or an empty field when there is no
			// verba or kind.
			csv.append(movimento.getVerba() == null || movimento.getVerba().getTpCalculo() == null ? "" : movimento.getVerba().getTpCalculo().name()).append(s);
			csv.append(movimento.getPessoaPublica().getMatricula()).append(s);
			csv.append(movimento.getPessoaFisica() == null ? "" : TreatNull.getString(movimento.getPessoaFisica().getCpf())).append(s);
			csv.append(movimento.getPlanoDeSaude() == null ? "" : movimento.getPlanoDeSaude().getIdPlanoSaude()).append(s);
			// toPlainString avoids exponent notation and the dot becomes a comma, e.g. 1234.50 is
			// written 1234,50.
			csv.append(movimento.getValor() == null ? "" : movimento.getValor().toPlainString().replace('.', ',')).append(s);
			// The name is an eighth field, after the seven the import reads.
			csv.append(movimento.getPessoaFisica() == null ? "" : TreatNull.getString(movimento.getPessoaFisica().getNome())).append("\r\n");
		}
		return new Arquivo("Movimento_Coparticipacao_" + formulario.getNrMes() + "_" + formulario.getNrAno() + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
	}
}
