package es.solbetra.model.calculorra;

import java.util.List;

public class SrhCalculoRraModel {
	private Object rra;
	private Integer idCalculoRra;
	private List<SrhItemCalculoRraModel> itens;

	public Object getRra() {
		return rra;
	}

	public Integer getIdCalculoRra() {
		return idCalculoRra;
	}

	public List<SrhItemCalculoRraModel> getItens() {
		return itens;
	}
}
