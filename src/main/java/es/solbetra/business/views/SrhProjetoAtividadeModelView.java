/*
 * Copies four fields of a projeto/atividade model at construction and writes them out as one JSON
 * object text for the autocomplete.
 */
package es.solbetra.business.views;

import es.model.scp55.model.Scp55ProjetoAtividadeModel;

import org.json.simple.JSONObject;

/**
 * A projeto/atividade offered by the autocomplete of the redirection screens.
 */
public class SrhProjetoAtividadeModelView {

	private Integer idProjetoAtividade;
	private Integer tipo;
	private Integer ordem;
	private String nome;

	public SrhProjetoAtividadeModelView(Scp55ProjetoAtividadeModel projetoAtividade) {
		this.idProjetoAtividade = projetoAtividade.getIdProjetoAtividade();
		this.tipo = projetoAtividade.getTipo();
		this.ordem = projetoAtividade.getOrdem();
		this.nome = projetoAtividade.getNome();
	}

	/**
	 * Builds the object by hand: each JSONObject.toString call yields one quoted key with its
	 * encoded value, and the pieces are joined by ", " inside braces, e.g.
	 * {"idProjetoAtividade":5, "tipo":1, "ordem":2, "nome":"..."}.
	 */
	public String toJSON() {
		StringBuilder json = new StringBuilder();
		json.append("{");
		json.append(JSONObject.toString("idProjetoAtividade", idProjetoAtividade));
		json.append(", ");
		json.append(JSONObject.toString("tipo", tipo));
		json.append(", ");
		json.append(JSONObject.toString("ordem", ordem));
		json.append(", ");
		json.append(JSONObject.toString("nome", nome));
		json.append("}");
		return json.toString();
	}
}
