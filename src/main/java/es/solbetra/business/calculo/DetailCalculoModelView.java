/*
 * Holds what a calculation consultation shows: the calculation, its items, the IRRF and RGPS/RPPS
 * tables in force, the leaves and the RRA launch. Callers fill everything through the setters,
 * except the lowest IR bracket value, which comes from the constructor. getItensAgrupados reads
 * the items list and returns a derived list. In that list, the items of each grouping verba are
 * merged into one new item holding their sum, placed after the items that stayed ungrouped.
 */
package es.solbetra.business.calculo;

import es.solbetra.controlador.lancamentorra.LancamentoRraModelView;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhVerbaAgrupadoraModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Consulta de um cálculo: os itens (agrupados pelas verbas agrupadoras), as tabelas de IRRF e de
 * previdência vigentes, os afastamentos e o RRA da competência.
 */
public class DetailCalculoModelView {
	/**
	 * Fixed at construction; there is no setter.
	 */
	private BigDecimal menorValorFaixaIR;
	/**
	 * Starts as an empty list, but setItens can replace it with any list, including null.
	 */
	private List<SrhItemCalculoModel> itens = new ArrayList<SrhItemCalculoModel>();
	private SrhImpostoRendaPfModel impostoRendaVigente;
	private SrhCalculoModel calculo;
	private SrhPrevidenciaVigenciaModel previdenciaRGPS;
	private SrhPrevidenciaVigenciaModel previdenciaRPPS;
	private List<SrhAfastamentoModel> afastamentos;
	/**
	 * Flag read and written only through its accessors, under this spelling.
	 */
	private boolean exiteCalculoRRA;
	private LancamentoRraModelView lancamentoRra;
	/**
	 * Stored and returned as given; getItensAgrupados does not use it.
	 */
	private List<SrhItemCalculoModel> itensNaoAgrupados;

	/**
	 * @param menorValorFaixaIR limite da primeira faixa (isenta) da tabela do IRRF
	 */
	public DetailCalculoModelView(BigDecimal menorValorFaixaIR) {
		this.menorValorFaixaIR = menorValorFaixaIR;
	}

	/**
	 * Os itens com as verbas de cada agrupadora somadas num item só, da verba agrupadora. Os itens
	 * agrupados são cópias: os itens do cálculo não mudam.
	 */
	public List<SrhItemCalculoModel> getItensAgrupados(List<SrhVerbaAgrupadoraModel> verbasAgrupadoras) {
		// Works on a copy of the list so that removing grouped items leaves the calculation's own
		// list as it was. Items that stay ungrouped are the same instances, not copies.
		List<SrhItemCalculoModel> resultado = new ArrayList<SrhItemCalculoModel>(itens);
		// With no groupers, the result is just the copy of the items in their original order.
		if (verbasAgrupadoras == null) {
			return resultado;
		}
		for (SrhVerbaAgrupadoraModel agrupadora : verbasAgrupadoras) {
			// Groupers with no verba of their own, or with nothing to group, are skipped and add
			// no item.
			if (agrupadora.getVerba() == null || agrupadora.getVerbasParaAgrupar() == null || agrupadora.getVerbasParaAgrupar().isEmpty()) {
				continue;
			}
			List<Integer> agrupadas = new ArrayList<Integer>();
			for (SrhVerbaModel verba : agrupadora.getVerbasParaAgrupar()) {
				agrupadas.add(verba.getNrVerba());
			}
			Map<Integer, SrhItemCalculoModel> porNumero = new LinkedHashMap<Integer, SrhItemCalculoModel>();
			BigDecimal total = BigDecimal.ZERO;
			boolean encontrou = false;
			// Iterates over a snapshot because resultado is changed inside the loop. Removing from
			// the list being iterated would throw ConcurrentModificationException.
			for (SrhItemCalculoModel item : new ArrayList<SrhItemCalculoModel>(resultado)) {
				Integer nrVerba = item.getVerba().getNrVerba();
				// An item of the grouper's own verba also matches, so its value joins the sum.
				// Example: grouper 90 groups verbas 10 and 12, with items 10 = 100.00, 11 = 50.00
				// and 12 = null. Items 10 and 12 are removed and item 11 stays. A new item for
				// verba 90 with value 100.00 is appended.
				if (agrupadas.contains(nrVerba) || nrVerba.equals(agrupadora.getVerba().getNrVerba())) {
					// A null value counts as zero.
					total = total.add(item.getValor() == null ? BigDecimal.ZERO : item.getValor());
					porNumero.put(nrVerba, item);
					resultado.remove(item);
					encontrou = true;
				}
			}
			if (!encontrou) {
				continue;
			}
			// The first matched item, in list order, supplies the competência and the cálculo of
			// the new item.
			SrhItemCalculoModel referencia = porNumero.values().iterator().next();
			SrhItemCalculoModel agrupado = new SrhItemCalculoModel();
			agrupado.setVerba(agrupadora.getVerba());
			agrupado.setCompetencia(referencia.getCompetencia());
			agrupado.setCalculo(referencia.getCalculo());
			agrupado.setValor(total);
			// Appended at the end, so a later grouper that lists this grouper's verba absorbs the
			// merged item into its own sum.
			resultado.add(agrupado);
		}
		return resultado;
	}

	public BigDecimal getMenorValorFaixaIR() {
		return menorValorFaixaIR;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<SrhItemCalculoModel> getItens() {
		return itens;
	}

	public void setItens(List<SrhItemCalculoModel> itens) {
		this.itens = itens;
	}

	public SrhImpostoRendaPfModel getImpostoRendaVigente() {
		return impostoRendaVigente;
	}

	public void setImpostoRendaVigente(SrhImpostoRendaPfModel impostoRendaVigente) {
		this.impostoRendaVigente = impostoRendaVigente;
	}

	public SrhCalculoModel getCalculo() {
		return calculo;
	}

	public void setCalculo(SrhCalculoModel calculo) {
		this.calculo = calculo;
	}

	public SrhPrevidenciaVigenciaModel getPrevidenciaRGPS() {
		return previdenciaRGPS;
	}

	public void setPrevidenciaRGPS(SrhPrevidenciaVigenciaModel previdenciaRGPS) {
		this.previdenciaRGPS = previdenciaRGPS;
	}

	public SrhPrevidenciaVigenciaModel getPrevidenciaRPPS() {
		return previdenciaRPPS;
	}

	public void setPrevidenciaRPPS(SrhPrevidenciaVigenciaModel previdenciaRPPS) {
		this.previdenciaRPPS = previdenciaRPPS;
	}

	public List<SrhAfastamentoModel> getAfastamentos() {
		return afastamentos;
	}

	public void setAfastamentos(List<SrhAfastamentoModel> afastamentos) {
		this.afastamentos = afastamentos;
	}

	public boolean isExiteCalculoRRA() {
		return exiteCalculoRRA;
	}

	public void setExiteCalculoRRA(boolean exiteCalculoRRA) {
		this.exiteCalculoRRA = exiteCalculoRRA;
	}

	public LancamentoRraModelView getLancamentoRra() {
		return lancamentoRra;
	}

	public void setLancamentoRra(LancamentoRraModelView lancamentoRra) {
		this.lancamentoRra = lancamentoRra;
	}

	public List<SrhItemCalculoModel> getItensNaoAgrupados() {
		return itensNaoAgrupados;
	}

	public void setItensNaoAgrupados(List<SrhItemCalculoModel> itensNaoAgrupados) {
		this.itensNaoAgrupados = itensNaoAgrupados;
	}
}
