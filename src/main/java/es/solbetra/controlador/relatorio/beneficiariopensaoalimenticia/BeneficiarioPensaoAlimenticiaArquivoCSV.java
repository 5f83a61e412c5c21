/*
 * Writes the pension beneficiary rows as semicolon-separated UTF-8 text: a competência line, the
 * shared header, then one line per row from BeneficiarioPensaoAlimenticiaLinhas, each ended by
 * CRLF.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;

import java.nio.charset.StandardCharsets;

/**
 * Relatório de beneficiários de pensão alimentícia da competência em CSV (ponto e vírgula).
 */
public class BeneficiarioPensaoAlimenticiaArquivoCSV {
	private AuxSessionModel auxSession;

	public BeneficiarioPensaoAlimenticiaArquivoCSV(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	public Arquivo gerarArquivo(BeneficiarioPensaoAlimenticiaFiltroModelView beneficiarioPensaoAlimenticiaFiltroModelView) {
		StringBuilder conteudo = new StringBuilder();
		// The filter's competência must be set; porExtenso is called on it here and again when the
		// rows are built.
		conteudo.append("Competência:;").append(beneficiarioPensaoAlimenticiaFiltroModelView.getCompetencia().porExtenso()).append("\r\n");
		conteudo.append(String.join(";", BeneficiarioPensaoAlimenticiaLinhas.CABECALHO)).append("\r\n");
		for (String[] linha : BeneficiarioPensaoAlimenticiaLinhas.montar(auxSession, beneficiarioPensaoAlimenticiaFiltroModelView)) {
			for (int i = 0; i < linha.length; i++) {
				if (i > 0) {
					conteudo.append(';');
				}
				// Null cells become empty, and semicolons inside values turn into commas so
				// columns do not shift, e.g. "a;b" becomes "a,b".
				conteudo.append(linha[i] == null ? "" : linha[i].replace(';', ','));
			}
			conteudo.append("\r\n");
		}
		// Named with today's date.
		return new Arquivo("Beneficiarios_Pensao_Alimenticia_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".csv",
				conteudo.toString().getBytes(StandardCharsets.UTF_8));
	}
}
