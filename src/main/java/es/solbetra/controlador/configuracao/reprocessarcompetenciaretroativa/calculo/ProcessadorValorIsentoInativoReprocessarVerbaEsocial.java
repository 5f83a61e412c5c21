/*
 * Builds calculation items that carry an income-tax exemption amount for retirees or pensioners
 * who are at least 65 at the competence's last day. The base comes from
 * ReproceessarVerbasEsocialValorIsentoIrrf. It is added to the base already stored for the same
 * person and competence in controleVerbaExecutada and then capped by obterValor. One item per
 * accepted verba is created through criarItemCalculo. controleVerbaExecutada lives as long as this
 * instance, so successive processar calls on one instance accumulate bases and processed verbas,
 * and itensVerbaDuplicadasVerbasPF reads what they recorded.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.ControleVerbaExecutada;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCriarItemCalculo;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcessadorValorIsentoInativoReprocessarVerbaEsocial {

	private final RecalculoRetroativoCriarItemCalculo criarItemCalculo;
	
	/**
	 * Created once in the constructor and shared by every processar call on this instance, which
	 * is what makes per-person, per-competence accumulation work.
	 */
	private ControleVerbaExecutada controleVerbaExecutada;

	public ProcessadorValorIsentoInativoReprocessarVerbaEsocial(RecalculoRetroativoCriarItemCalculo criarItemCalculo) {
		this.criarItemCalculo = criarItemCalculo;
		
		this.controleVerbaExecutada = new ControleVerbaExecutada();
	}
	
	public List<SrhItemCalculoModel> processar(List<SrhVerbaModel> listaVerbas, SrhCalculoModel calculo,
			SrhCompetenciaModel competenciaAtual, ImpostoRendaPessoaFisicaVO tabelaImpostoRendaVigenteCompetencia, Map<Integer, List<SrhAgrupadorVerbaModel>> mapAgrupadoresVerba) {
		
		List<SrhItemCalculoModel> itensProcessados = new ArrayList<>();

		if (listaVerbas == null || listaVerbas.isEmpty()) {
			return itensProcessados;
		}
		
		// Anyone who is neither retired nor a pensioner gets an empty list.
		if(!calculo.getPessoaPublica().isAposentado() && !calculo.getPessoaPublica().isPensionista()) {
			return itensProcessados;
		}
		
		Integer codPessoa = calculo.getPessoaPublica().getPessoaFisica().getCodPessoa();
		
		// Age is measured at the competence's last day after TreatDate.ajustaHoraPara23e59, so a
		// birthday on that day already counts.
		int idade = calculo.getPessoaPublica().getPessoaFisica()
				.obterIdadeEm(TreatDate.ajustaHoraPara23e59(competenciaAtual.getUltimoDia()));

		// An age of exactly 65 proceeds; only 64 and below return empty.
		if (idade < 65) {
			return itensProcessados;
		}

		ReproceessarVerbasEsocialValorIsentoIrrf reproceessarVerbasEsocialValorIsentoIrrf = new ReproceessarVerbasEsocialValorIsentoIrrf();

		BigDecimal valorBaseIsento = reproceessarVerbasEsocialValorIsentoIrrf.obterValorBase(calculo.getTpCalculo(), calculo.getItens(), mapAgrupadoresVerba);

		// Acumula a base da pessoa na competência entre os cálculos já processados
		if (controleVerbaExecutada.pessoaContainsBaseCompetencia(codPessoa, calculo.getCompetencia().getIdCompetencia())) {

			// Example: a first calculation with base 1000 stores 1000; a second one for the same
			// person and competence with base 500 stores 1500, and the exemption is computed from
			// 1500.
			valorBaseIsento = valorBaseIsento
					.add(controleVerbaExecutada.recuperaValorBaseByPessoaAndCompetencia(codPessoa, calculo.getCompetencia().getIdCompetencia()));

			controleVerbaExecutada.atualizaValorBaseByPessoaAndCompetencia(codPessoa, calculo.getCompetencia().getIdCompetencia(), valorBaseIsento);

		} else {
			controleVerbaExecutada.addValorBaseByPessoaAndCompetencia(codPessoa, calculo.getCompetencia().getIdCompetencia(), valorBaseIsento);
		}

		BigDecimal valorIsento = reproceessarVerbasEsocialValorIsentoIrrf.obterValor(valorBaseIsento,
				tabelaImpostoRendaVigenteCompetencia);

		// A zero base yields zero here, since the cap takes the smaller value, so no items are
		// produced.
		if (valorIsento.compareTo(BigDecimal.ZERO) == 0) {
			return itensProcessados;
		}

		for (SrhVerbaModel verba : listaVerbas) {
			
			// A verba rejected by validaVerba gets no new item; instead the stored value is
			// updated with valorIsento and any item the calculation already has for that verba is
			// recorded as a duplicate.
			if (!controleVerbaExecutada.validaVerba(codPessoa, verba, calculo.getCompetencia())) {
				
				controleVerbaExecutada.alterarValorVerbaPessoaJaProcessada(codPessoa, valorIsento, verba.getNrVerba(), calculo.getCompetencia().getIdCompetencia());
				
				if(calculo.getItemPorVerba(verba.getNrVerba()) != null) {
					controleVerbaExecutada.adicionarItemDuplicado(calculo.getItemPorVerba(verba.getNrVerba()));
				}
				
				continue;
			}
			
			// criarItemCalculo may return null, and such verbas are neither returned nor recorded
			// as processed.
			SrhItemCalculoModel item = criarItemCalculo.criarItemCalculo(verba, calculo, valorIsento);
			
			if (item != null) {
				
				itensProcessados.add(item);
				
				controleVerbaExecutada.adicionarVerbaPessoaProcessada(codPessoa, item);
			}

		}
		
		return itensProcessados;
	}
	
	/**
	 * Duplicates gathered across all processar calls made on this instance.
	 */
	public Map<Integer, String> itensVerbaDuplicadasVerbasPF() {

		return this.controleVerbaExecutada.getListItensDuplicadosVerbaCalculoPorPF();
	}
	
}
