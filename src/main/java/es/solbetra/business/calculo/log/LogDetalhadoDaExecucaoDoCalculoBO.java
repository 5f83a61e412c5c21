/*
 * Builds one HTML string for the execution log. It starts with a header taken from
 * InformacaoHeaderLog and the DAO session. It then adds one block per calculation, ordered by
 * matrícula, each with an item table and its own totals, and ends with grand totals over all
 * blocks. montarCalculo returns each block's advantage and discount sums, which
 * getLogDetalhadoDaExecucaoDoCalculo adds up. Money is printed with two decimals and a decimal
 * comma, and free text is HTML-escaped.
 */
package es.solbetra.business.calculo.log;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Log da execução (HTML, depois convertido em PDF): cabeçalho da tarefa e, por matrícula, os itens
 * calculados com os totais de vantagens, descontos e líquido.
 */
public class LogDetalhadoDaExecucaoDoCalculoBO {

	private DaoBase dao;
	private List<SrhCalculoModel> calculos;

	public LogDetalhadoDaExecucaoDoCalculoBO(DaoBase dao, List<SrhCalculoModel> calculos) {
		this.dao = dao;
		// A null list is replaced by an empty one, so the log then shows only the header, zero
		// calculations and zero totals.
		this.calculos = calculos == null ? new ArrayList<SrhCalculoModel>() : calculos;
	}

	public String getLogDetalhadoDaExecucaoDoCalculo(InformacaoHeaderLog header) {
		StringBuilder html = new StringBuilder("<html><body>");
		montarCabecalho(html, header);
		// Sorting a copy leaves the caller's list in its order; null matrículas go last.
		List<SrhCalculoModel> ordenados = new ArrayList<SrhCalculoModel>(calculos);
		ordenados.sort(Comparator.comparing((SrhCalculoModel c) -> c.getPessoaPublica().getMatricula(), Comparator.nullsLast(Comparator.naturalOrder())));
		BigDecimal totalVantagens = BigDecimal.ZERO;
		BigDecimal totalDescontos = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : ordenados) {
			// Index 0 is the block's advantages and index 1 its discounts, in the order
			// montarCalculo builds the array.
			BigDecimal[] totais = montarCalculo(html, calculo);
			totalVantagens = totalVantagens.add(totais[0]);
			totalDescontos = totalDescontos.add(totais[1]);
		}
		html.append("<p><b>Cálculos executados: ").append(ordenados.size()).append("</b><br/>");
		html.append("<b>Total de vantagens: ").append(valor(totalVantagens)).append("</b><br/>");
		html.append("<b>Total de descontos: ").append(valor(totalDescontos)).append("</b><br/>");
		// Net is advantages minus discounts, and patronal values enter neither; for example,
		// 1000,00 in advantages and 150,00 in discounts print 850,00.
		html.append("<b>Total líquido: ").append(valor(totalVantagens.subtract(totalDescontos))).append("</b></p>");
		html.append("</body></html>");
		return html.toString();
	}

	private void montarCabecalho(StringBuilder html, InformacaoHeaderLog header) {
		html.append("<p><b>");
		if (header != null && header.getTpTarefa() != null) {
			html.append(escapar(header.getTpTarefa().getDescription()));
		} else {
			html.append("Execução de cálculo");
		}
		html.append("</b></p><p>");
		if (header != null && header.getExecutadoPara() != null) {
			html.append("Executado para: ").append(escapar(header.getExecutadoPara())).append("<br/>");
		}
		// Projection takes precedence, so when both flags are TRUE only the projection line is
		// printed.
		if (header != null && Boolean.TRUE.equals(header.getEhProjecaoSalarial())) {
			html.append("PROJEÇÃO SALARIAL<br/>");
		} else if (header != null && Boolean.TRUE.equals(header.getEhSimulacao())) {
			html.append("SIMULAÇÃO - os cálculos não foram gravados<br/>");
		}
		// The operator line appears only when the DAO, its session and the logged operator name
		// are all present.
		if (dao != null && dao.getAuxSession() != null && dao.getAuxSession().getNmOperadorLogado() != null) {
			html.append("Operador: ").append(escapar(dao.getAuxSession().getNmOperadorLogado())).append("<br/>");
		}
		// The date is the moment this log is generated.
		html.append("Data: ").append(TreatDate.formatar(new Date(), "dd/MM/yyyy HH:mm:ss")).append("</p>");
	}

	private BigDecimal[] montarCalculo(StringBuilder html, SrhCalculoModel calculo) {
		BigDecimal vantagens = BigDecimal.ZERO;
		BigDecimal descontos = BigDecimal.ZERO;
		html.append("<p><b>Matrícula ").append(calculo.getPessoaPublica().getMatricula()).append(" - ").append(escapar(calculo.getPessoaPublica().getNome())).append("</b>");
		if (calculo.getTpCalculo() != null) {
			html.append(" (").append(calculo.getTpCalculo().name()).append(")");
		}
		if (calculo.getCompetencia() != null) {
			html.append(" - Competência ").append(calculo.getCompetencia().getDescricao());
		}
		html.append("</p>");
		html.append("<table border=\"1\" width=\"100%\"><tr><td><b>Verba</b></td><td><b>Descrição</b></td><td><b>Referência</b></td><td><b>Vantagem</b></td><td><b>Desconto</b></td><td><b>Patronal</b></td></tr>");
		List<SrhItemCalculoModel> itens = calculo.getItens() == null ? new ArrayList<SrhItemCalculoModel>() : new ArrayList<SrhItemCalculoModel>(calculo.getItens());
		// Items are listed by verba number with null numbers last, and the copy leaves
		// calculo.getItens() untouched.
		itens.sort(Comparator.comparing((SrhItemCalculoModel i) -> i.getVerba().getNrVerba(), Comparator.nullsLast(Comparator.naturalOrder())));
		for (SrhItemCalculoModel item : itens) {
			BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
			html.append("<tr><td>").append(item.getVerba().getNrVerba()).append("</td><td>").append(escapar(item.getVerba().getNmVerba()))
					.append("</td><td>").append(escapar(item.getReferenciaResolvida())).append("</td>");
			// Patronal is checked before desconto, so a verba flagged as both lands in the
			// Patronal column and in neither total.
			if (item.getVerba().isPatronal()) {
				html.append("<td></td><td></td><td>").append(valor(valor)).append("</td>");
			} else if (item.getVerba().isDesconto()) {
				html.append("<td></td><td>").append(valor(valor)).append("</td><td></td>");
				descontos = descontos.add(valor);
			} else {
				html.append("<td>").append(valor(valor)).append("</td><td></td><td></td>");
				if (item.getVerba().isVantagem()) {
					vantagens = vantagens.add(valor);
				}
			}
			html.append("</tr>");
		}
		html.append("<tr><td></td><td><b>Totais</b></td><td></td><td>").append(valor(vantagens)).append("</td><td>").append(valor(descontos))
				.append("</td><td></td></tr><tr><td></td><td><b>Líquido</b></td><td></td><td>").append(valor(vantagens.subtract(descontos))).append("</td><td></td><td></td></tr></table>");
		return new BigDecimal[] { vantagens, descontos };
	}

	private String valor(BigDecimal valor) {
		// Rounds half up to two decimals and swaps the point for a comma, so 1234.565 becomes
		// 1234,57; toPlainString keeps exponent notation out.
		return valor.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}

	private String escapar(String texto) {
		if (texto == null) {
			return "";
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again; null becomes an empty string.
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
