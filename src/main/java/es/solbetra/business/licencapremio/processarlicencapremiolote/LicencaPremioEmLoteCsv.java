/*
 * Builds a semicolon-separated CSV in memory. cabecalho writes the header, linha appends one row
 * per matrícula in the same column order, and gerar turns the text into UTF-8 bytes under a
 * timestamped name. The fixed detalhado flag adds the Observação column to both the header and the
 * rows. An extra column is written only when its value is non-null, so colunaExtra and valorExtra
 * must be passed together for the columns to line up.
 */
package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.solbetra.controlador.cadastro.licencapremio.processarlote.PessoaParaLicencaPremioModelView;
import es.solbetra.types.TipoConsistenciaConfiguracaoLiencaPremioEmLoteType;

import java.nio.charset.StandardCharsets;

/** CSV (";"-separated, UTF-8) of the matrículas of a batch licença-prêmio processing. */
class LicencaPremioEmLoteCsv {

	private final boolean detalhado;
	private final StringBuilder conteudo = new StringBuilder();

	LicencaPremioEmLoteCsv(boolean detalhado) {
		this.detalhado = detalhado;
	}

	void cabecalho(String colunaExtra) {
		conteudo.append("Matrícula;Nome;Início do período aquisitivo;Fim do período aquisitivo;Consistência");
		if (detalhado) {
			conteudo.append(";Observação");
		}
		if (colunaExtra != null) {
			conteudo.append(';').append(colunaExtra);
		}
		// Each line ends in CRLF.
		conteudo.append("\r\n");
	}

	void linha(PessoaParaLicencaPremioModelView pessoa, String valorExtra) {
		conteudo.append(texto(pessoa.getMatricula())).append(';');
		conteudo.append(texto(pessoa.getNome())).append(';');
		// A missing date leaves an empty field so the columns after it keep their place.
		conteudo.append(pessoa.getDataInicioPeriodo() == null ? "" : TreatDate.formatar(pessoa.getDataInicioPeriodo())).append(';');
		conteudo.append(pessoa.getDataFimPeriodo() == null ? "" : TreatDate.formatar(pessoa.getDataFimPeriodo())).append(';');
		// The consistency column is written through descricao, not texto.
		conteudo.append(descricao(pessoa.getConsistencia()));
		if (detalhado) {
			conteudo.append(';').append(texto(pessoa.getObservacao()));
		}
		if (valorExtra != null) {
			conteudo.append(';').append(texto(valorExtra));
		}
		conteudo.append("\r\n");
	}

	Arquivo gerar(String prefixoNome) {
		return new Arquivo(prefixoNome + "_" + TreatDate.formatar(new java.util.Date(), "yyyyMMddHHmmss") + ".csv",
				conteudo.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String descricao(TipoConsistenciaConfiguracaoLiencaPremioEmLoteType consistencia) {
		if (consistencia == null) {
			return "";
		}
		switch (consistencia) {
		case CONSISTENTE:
			return "Consistente";
		case NAO_ATINGIDO:
			return "Não atingido";
		case PERDIDO:
			return "Perdido";
		// Constants without a label of their own are written by their enum name.
		default:
			return consistencia.name();
		}
	}

	private static String texto(Object valor) {
		// Semicolons become commas and line breaks become spaces, so "A;B" is written as "A,B" and
		// stays in one column and one row. A null value gives an empty field.
		return valor == null ? "" : valor.toString().replace(';', ',').replace('\r', ' ').replace('\n', ' ');
	}
}
