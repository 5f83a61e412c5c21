package es.solbetra.model.calculorra;

import es.solbetra.model.movimento.SrhRRAModel;
import java.util.List;

public class SrhCalculoRraModel {
	private SrhRRAModel rra;
	private Integer idCalculoRra;
	private List<SrhItemCalculoRraModel> itens;

	public SrhRRAModel getRra() {
		return rra;
	}

	public Integer getIdCalculoRra() {
		return idCalculoRra;
	}

	public List<SrhItemCalculoRraModel> getItens() {
		return itens;
	}
}
