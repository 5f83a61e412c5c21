package es.solbetra.controlador.esocial.integracao.s1207;

import es.solbetra.business.esocial.periodicos.EsocialS1207BO;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the annual S-1207 envios (apuração anual, the 13th salary) of the year: the 2nd
 * installment of the 13th salary and its complement calculated in December for retirees and
 * pensioners, with perApur of the year alone.
 */
public class EsocialGeradorEnvios1207Anual extends EsocialGeradorEnvios1207Mensal {
	
	/**
	 * mes is still passed to the base class; the annual items ignore it.
	 */
	public EsocialGeradorEnvios1207Anual(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		super(mes, ano, tipoApuracao, cpf);
	}

	@Override
	protected List<EsocialGeradorEnvios1207QueryView> buscarItensCalculo(EsocialS1207BO bo, Integer codEntidade) {
		// The annual query is filtered by year only; the constructor's month is not used here.
		return bo.buscarItensCalculoAnual(getAno(), getCpf(), codEntidade);
	}

	/**
	 * Alternative-verba entries belong to the monthly apuração only.
	 */
	@Override
	protected List<SrhMovimentoVerbaAlternativaModel> buscarLancamentosVerbasAlternativas(EsocialS1207BO bo, Integer codEntidade) {
		return new ArrayList<SrhMovimentoVerbaAlternativaModel>();
	}
}
