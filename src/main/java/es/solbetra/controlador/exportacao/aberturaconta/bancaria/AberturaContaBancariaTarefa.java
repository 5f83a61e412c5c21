package es.solbetra.controlador.exportacao.aberturaconta.bancaria;

import es.solbetra.controlador.exportacao.aberturaconta.AberturaContaBancariaFormulario;

public class AberturaContaBancariaTarefa {
	public AberturaContaBancariaTarefa(AberturaContaBancariaFormulario aberturaContaBancariaFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
