package es.solbetra.controlador.configuracao.parametro;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhAdicionalTempoServicoModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

/**
 * Monta, para a execução do cálculo, os tetos dos adicionais por tempo de serviço cadastrados
 * (percentual máximo e quantidade máxima de períodos de cada adicional).
 */
public class TetoAdicionalTempoServicoControlador {

	private final CalculoDAO calculoDAO;

	public TetoAdicionalTempoServicoControlador(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	public TetoAdicionalTempoServicoModelView buscarModelViewPorTpCalculo(TpCalculoType tpCalculo) {
		TetoAdicionalTempoServicoModelView modelView = new TetoAdicionalTempoServicoModelView(tpCalculo);
		// Every registered additional is loaded. The calculation type is only recorded on the
		// view.
		List<SrhAdicionalTempoServicoModel> adicionais = calculoDAO.listar(SrhAdicionalTempoServicoModel.class);
		// With no list, the view has no ceilings and possuiTeto returns false.
		if (adicionais != null) {
			for (SrhAdicionalTempoServicoModel adicional : adicionais) {
				// When a code repeats, the last value read replaces the earlier one.
				modelView.adicionarTeto(adicional.getCodigo(), adicional.getVlPercentualMaximo(), adicional.getNrMaximoPeriodos());
			}
		}
		return modelView;
	}
}
