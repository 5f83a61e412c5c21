package es.solbetra.controlador.esocial.integracao.s1202;

import es.solbetra.business.esocial.periodicos.EsocialS1202BO;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the annual S-1202 envios (apuração anual, the 13th salary) of the year: the 2nd
 * installment of the 13th salary and its complement calculated in December for RPPS servants, with
 * the same demonstrative layout as the monthly event and perApur of the year alone.
 */
public class EsocialGeradorEnvios1202Anual extends EsocialGeradorEnvios1202Mensal {
	
	/**
	 * mes is still passed to the base class; the annual items ignore it.
	 */
	public EsocialGeradorEnvios1202Anual(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	protected List<EsocialGeradorEnvios1202QueryView> buscarItensCalculo(EsocialS1202BO bo, Integer codEntidade) {
		// The annual query is filtered by year only. The month given to the constructor plays no
		// part here.
		return bo.buscarItensCalculoAnual(getAno(), getCpf(), codEntidade);
	}

	/**
	 * Alternative-verba entries belong to the monthly apuração only.
	 */
	@Override
	protected List<SrhMovimentoVerbaAlternativaModel> buscarLancamentosVerbasAlternativas(EsocialS1202BO bo, Integer codEntidade) {
		return new ArrayList<SrhMovimentoVerbaAlternativaModel>();
	}
}
