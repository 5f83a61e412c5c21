/*
 * Builds the XML file of card recharges for one transport-allowance competence. It loads the
 * competence through ValeTransporteLancamentoBO and throws a business exception when the id
 * matches none. It then writes one usuario element per launch and, inside it, one recarga element
 * per transport quantity. Every leaf element goes through elemento, which escapes its text with
 * escapar, and the result is encoded as UTF-8 to match the declared encoding.
 */
package es.solbetra.business.valetransporte.exportacao.sorrisotdmax;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatString;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.valetransporte.ValeTransporteLancamentoBO;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * Exports a transport-allowance competence as the XML of card recharges (TDMax, Sorriso): one
 * user per launch with its card, and one recharge per transport with the number of passes
 * (passes a day times the days of the month) and their value.
 */
public class SorrisoTdMaxBO {

	private Conexao conexao;

	public SorrisoTdMaxBO(Conexao conexao) {
		this.conexao = conexao;
	}

	public Arquivo gerarXml(Integer idValeTransporteLancamentoCompetencia) {
		// The session is cast to AuxSessionModel, and the lookup BO is built from this same
		// connection and session, so the competence and its launches are read through them.
		AuxSessionModel auxSession = (AuxSessionModel) conexao.getSessao();
		ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(conexao, auxSession);
		SrhValeTransporteLancamentoCompetenciaModel lancamentoCompetencia = bo.buscarValeTransporteLancamentoCompetenciaPorId(idValeTransporteLancamentoCompetencia);
		if (lancamentoCompetencia == null) {
			throw new ExceptionBusiness("Competência do Vale Transporte não encontrada.");
		}

		// Each line ends in CRLF, and every nesting level adds one tab.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
		xml.append("<recargas competencia=\"").append(lancamentoCompetencia.getCompetencia().getDescricao()).append("\">\r\n");
		for (SrhValeTransporteLancamentoModel lancamento : bo.buscarTodosValeTransporteLancamento(idValeTransporteLancamentoCompetencia)) {
			xml.append("\t<usuario>\r\n");
			elemento(xml, "\t\t", "matricula", String.valueOf(lancamento.getPessoaPublica().getMatricula()));
			elemento(xml, "\t\t", "nome", lancamento.getPessoaPublica().getNome());
			elemento(xml, "\t\t", "cpf", lancamento.getPessoaPublica().getPessoaFisica() == null ? null : TreatString.removeMascaraDocumento(lancamento.getPessoaPublica().getPessoaFisica().getCpf()));
			elemento(xml, "\t\t", "cartao", lancamento.getCartao());
			elemento(xml, "\t\t", "dias", String.valueOf(lancamento.getQuantidadeTotalDias()));
			// A launch without a quantity list still gets its usuario element, just with no
			// recarga inside.
			if (lancamento.getListaValeTransporteLancamentoQuantidade() != null) {
				for (SrhValeTransporteLancamentoQuantidadeModel quantidade : lancamento.getListaValeTransporteLancamentoQuantidade()) {
					// Passes are passes per day times the days of the launch, e.g. 2 a day over 22
					// days gives 44; null days give 0 passes.
					int passagens = quantidade.getQuantidadePorDia() * (lancamento.getQuantidadeTotalDias() == null ? 0 : lancamento.getQuantidadeTotalDias());
					// The value recorded on the quantity wins, and the transport's own value is
					// used only when that is null.
					BigDecimal valorUnitario = quantidade.getValorCriacao() != null ? quantidade.getValorCriacao() : quantidade.getValeTransporte().getValor();
					xml.append("\t\t<recarga>\r\n");
					elemento(xml, "\t\t\t", "linha", quantidade.getValeTransporte().getDescricao());
					elemento(xml, "\t\t\t", "quantidade", String.valueOf(passagens));
					elemento(xml, "\t\t\t", "valorUnitario", valorUnitario.setScale(2, RoundingMode.HALF_UP).toPlainString());
					// The total multiplies the unrounded unit value and is rounded only once, so
					// 4.375 × 44 = 192.500 gives 192.50, while the unit element shows 4.38.
					elemento(xml, "\t\t\t", "valor", valorUnitario.multiply(BigDecimal.valueOf(passagens)).setScale(2, RoundingMode.HALF_UP).toPlainString());
					xml.append("\t\t</recarga>\r\n");
				}
			}
			xml.append("\t</usuario>\r\n");
		}
		xml.append("</recargas>\r\n");

		// The name carries the competence's month number and then its year number, and the bytes
		// are UTF-8 as declared in the header.
		return new Arquivo("ValeTransporte_TDMax_" + lancamentoCompetencia.getCompetencia().getNrMesCompetencia() + "_" + lancamentoCompetencia.getCompetencia().getNrAnoCompetencia() + ".xml",
				xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Writes an indented element on one line ending in CRLF; a null value yields an empty element.
	 */
	private static void elemento(StringBuilder xml, String recuo, String nome, String valor) {
		xml.append(recuo).append('<').append(nome).append('>').append(escapar(valor)).append("</").append(nome).append(">\r\n");
	}

	/**
	 * The ampersand is replaced first so the entities added by the later replacements are not
	 * escaped again, e.g. A&B<C becomes A&amp;B&lt;C.
	 */
	private static String escapar(String texto) {
		return texto == null ? "" : texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
