/*
 * Builds a semicolon-separated simulation file as UTF-8 bytes in an Arquivo, with CRLF line ends.
 * Calculations are ordered by matrícula. Each item becomes one row that begins with its
 * calculation's shared columns and puts its value in the advantage, discount or patronal column.
 * Each calculation ends with a TOTAL LIQUIDO row carrying its sums. The montar overloads only
 * choose the file name; the content is the same for all of them.
 */
package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * CSV da simulação: uma linha por item calculado, com a matrícula, a verba, a referência e o
 * valor na coluna de vantagem, desconto ou patronal.
 */
public class MontaArquivoCSVComSimulacaoCalculo {

	private List<SrhCalculoModel> calculos;
	private Contexto contexto;

	public MontaArquivoCSVComSimulacaoCalculo(List<SrhCalculoModel> calculos, Contexto contexto) {
		// A null list yields a file with only the header row.
		this.calculos = calculos == null ? new ArrayList<SrhCalculoModel>() : calculos;
		this.contexto = contexto;
	}

	public Arquivo montar(TpCalculoType tpCalculo) {
		return new Arquivo("Simulacao_" + nomeTipo(tpCalculo) + ".csv", montarConteudo());
	}

	/**
	 * O segundo argumento é o indicador de projeção salarial (cálculo mensal) ou o tipo de
	 * competência do cálculo de férias, que entra no nome do arquivo.
	 */
	public Arquivo montar(TpCalculoType tpCalculo, Object complemento) {
		// Only Boolean.TRUE picks the projection name; Boolean.FALSE, null or any other non-enum
		// value falls back to the plain simulation name.
		if (Boolean.TRUE.equals(complemento)) {
			return new Arquivo("Projecao_Salarial_" + nomeTipo(tpCalculo) + ".csv", montarConteudo());
		}
		if (complemento instanceof Enum) {
			return new Arquivo("Simulacao_" + nomeTipo(tpCalculo) + "_" + ((Enum<?>) complemento).name().toLowerCase() + ".csv", montarConteudo());
		}
		return montar(tpCalculo);
	}

	private String nomeTipo(TpCalculoType tpCalculo) {
		// A null type gives the word calculo, and MENSAL yields Simulacao_mensal.csv.
		return tpCalculo == null ? "calculo" : tpCalculo.name().toLowerCase();
	}

	private byte[] montarConteudo() {
		StringBuilder csv = new StringBuilder("Matricula;Nome;TipoPessoaPublica;TipoCalculo;Competencia;CompetenciaItem;Verba;Descricao;Referencia;Vantagem;Desconto;Patronal\r\n");
		List<SrhCalculoModel> ordenados = new ArrayList<SrhCalculoModel>(calculos);
		ordenados.sort(Comparator.comparing((SrhCalculoModel c) -> c.getPessoaPublica().getMatricula(), Comparator.nullsLast(Comparator.naturalOrder())));
		for (SrhCalculoModel calculo : ordenados) {
			BigDecimal vantagens = BigDecimal.ZERO;
			BigDecimal descontos = BigDecimal.ZERO;
			// Built once per calculation and repeated at the start of each of its rows. The
			// competence falls back to the context's only when the calculation has none and a
			// context exists.
			String inicioLinha = calculo.getPessoaPublica().getMatricula() + ";" + texto(calculo.getPessoaPublica().getNome()) + ";"
					+ (calculo.getPessoaPublica().getTipoPessoaPublica() == null ? "" : calculo.getPessoaPublica().getTipoPessoaPublica().name()) + ";"
					+ (calculo.getTpCalculo() == null ? "" : calculo.getTpCalculo().name()) + ";"
					+ competencia(calculo.getCompetencia() != null || contexto == null ? calculo.getCompetencia() : contexto.getCompetenciaCalculo()) + ";";
			// A calculation without an item list produces no rows at all, not even its total row.
			if (calculo.getItens() == null) {
				continue;
			}
			for (SrhItemCalculoModel item : calculo.getItens()) {
				BigDecimal valor = item.getValor() == null ? BigDecimal.ZERO : item.getValor();
				csv.append(inicioLinha).append(competencia(item.getCompetencia())).append(';')
						.append(item.getVerba().getNrVerba()).append(';').append(texto(item.getVerba().getNmVerba())).append(';')
						.append(texto(item.getReferenciaResolvida())).append(';');
				// Patronal leaves Vantagem and Desconto empty, and desconto fills only Desconto.
				// Anything else fills Vantagem but adds to the sum only when isVantagem is true.
				if (item.getVerba().isPatronal()) {
					csv.append(";;").append(valor(valor));
				} else if (item.getVerba().isDesconto()) {
					csv.append(';').append(valor(valor)).append(';');
					descontos = descontos.add(valor);
				} else {
					csv.append(valor(valor)).append(";;");
					if (item.getVerba().isVantagem()) {
						vantagens = vantagens.add(valor);
					}
				}
				csv.append("\r\n");
			}
			// This row puts TOTAL LIQUIDO in Descricao, the advantage sum in Vantagem and the
			// discount sum in Desconto, and leaves Patronal empty.
			csv.append(inicioLinha).append(";;TOTAL LIQUIDO;;").append(valor(vantagens)).append(';').append(valor(descontos)).append(";\r\n");
		}
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}

	private String competencia(es.solbetra.model.SrhCompetenciaModel competencia) {
		return competencia == null ? "" : competencia.getDescricao();
	}

	private String valor(BigDecimal valor) {
		return valor.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}

	private String texto(String valor) {
		// Semicolons become commas and line breaks become spaces, so a value cannot shift columns
		// or split a row.
		return valor == null ? "" : valor.replace(';', ',').replace('\n', ' ').replace('\r', ' ');
	}
}
